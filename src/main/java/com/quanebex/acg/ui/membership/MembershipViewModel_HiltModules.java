package com.quanebex.acg.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link MembershipViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipViewModel_HiltModules {
  private MembershipViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link MembershipViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts MembershipViewModel into the ViewModel map under a lazy class key, so lookup does not
     * force the class to load.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        MembershipViewModel.class
    )
    public abstract ViewModel binds(MembershipViewModel vm);
  }

  /**
   * A generated module to map {@link MembershipViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records MembershipViewModel as a key; the true value only marks presence and must stay
     * paired with the binds entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        MembershipViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
