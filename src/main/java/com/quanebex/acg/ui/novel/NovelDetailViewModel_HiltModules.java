package com.quanebex.acg.ui.novel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link NovelDetailViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelDetailViewModel_HiltModules {
  private NovelDetailViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link NovelDetailViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts NovelDetailViewModel into the ViewModel map under a lazy class key, deferring class
     * loading until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        NovelDetailViewModel.class
    )
    public abstract ViewModel binds(NovelDetailViewModel vm);
  }

  /**
   * A generated module to map {@link NovelDetailViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks NovelDetailViewModel as a key; the true value only records presence, paired with the
     * binds entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        NovelDetailViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
