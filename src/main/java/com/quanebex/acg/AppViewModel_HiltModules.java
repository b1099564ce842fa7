package com.quanebex.acg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link AppViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppViewModel_HiltModules {
  // This is only a holder for the modules and is never instantiated.
  private AppViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link AppViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AppViewModel into the multibound ViewModel map under a lazy class key, so the key
     * class is not loaded until looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        AppViewModel.class
    )
    public abstract ViewModel binds(AppViewModel vm);
  }

  /**
   * A generated module to map {@link AppViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    /**
     * This is only a holder for the static provider.
     */
    private KeyModule() {
    }

    /**
     * Marks AppViewModel in the key map; the true value only records presence, so the set of keys
     * must match the binds map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        AppViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
