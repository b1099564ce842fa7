package com.quanebex.acg.ui.novel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to map {@link NovelReaderViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelReaderViewModel_HiltModules {
  private NovelReaderViewModel_HiltModules() {
  }

  /**
   * A generated module to map {@link NovelReaderViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts NovelReaderViewModel into the ViewModel map under a lazy class key, deferring class
     * loading until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        NovelReaderViewModel.class
    )
    public abstract ViewModel binds(NovelReaderViewModel vm);
  }

  /**
   * A generated module to map {@link NovelReaderViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks NovelReaderViewModel as a key; true only records presence, paired with the binds
     * entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        NovelReaderViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
