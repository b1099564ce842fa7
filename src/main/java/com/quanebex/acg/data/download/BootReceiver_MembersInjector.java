/*
 * Fills the downloadManager field of an already-constructed BootReceiver. injectMembers draws a
 * DownloadManager from the provider and passes it to the static injectDownloadManager, which does
 * the plain field write.
 */
package com.quanebex.acg.data.download;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private BootReceiver_MembersInjector(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static MembersInjector<BootReceiver> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new BootReceiver_MembersInjector(downloadManagerProvider);
  }

  public static void injectDownloadManager(BootReceiver instance,
      DownloadManager downloadManager) {
    // Assigns the field directly, so downloadManager must stay non-private in BootReceiver or this
    // line stops compiling.
    instance.downloadManager = downloadManager;
  }
}
