/*
 * Serves the KeyModule map value for DownloadViewModel as a Dagger factory. get boxes the boolean
 * from provide, and provide delegates to KeyModule.provide.
 */
package com.quanebex.acg.ui.profile.downloads;

import dagger.internal.Factory;

public final class DownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder makes the single shared instance only when create first reads it, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final DownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
