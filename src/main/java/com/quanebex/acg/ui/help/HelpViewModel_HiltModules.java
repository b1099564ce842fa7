package com.quanebex.acg.ui.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link HelpViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link HelpViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts HelpViewModel into the multibound ViewModel map under a lazy class key, so the key
     * class is not loaded until looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        HelpViewModel.class
    )
    public abstract ViewModel binds(HelpViewModel vm);
  }

  /**
   * A generated module to map {@link HelpViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks HelpViewModel in the key map; the true value only records presence, so the set of keys
     * must match the binds map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        HelpViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
