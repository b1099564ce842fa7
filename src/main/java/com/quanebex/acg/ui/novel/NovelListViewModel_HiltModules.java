package com.quanebex.acg.ui.novel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link NovelListViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelListViewModel_HiltModules {
  private NovelListViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link NovelListViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts NovelListViewModel into the ViewModel map under a lazy class key, so lookup does not
     * load the class early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        NovelListViewModel.class
    )
    public abstract ViewModel binds(NovelListViewModel vm);
  }

  /**
   * A generated module to map {@link NovelListViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks NovelListViewModel as a key; true only records presence and must stay paired with the
     * binds entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        NovelListViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
