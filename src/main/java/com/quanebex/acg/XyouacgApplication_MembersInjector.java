/*
 * Sets the push manager, download manager and worker factory fields of the application object. The
 * create factory wraps three providers. injectMembers then takes one instance from each provider
 * in a fixed order (push, download, worker factory) and hands it to the matching static setter,
 * which writes the field directly. Each static setter can also be called alone to fill a single
 * field.
 */
package com.quanebex.acg;

import androidx.hilt.work.HiltWorkerFactory;
import com.quanebex.acg.data.download.DownloadManager;
import com.quanebex.acg.data.push.PushManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class XyouacgApplication_MembersInjector implements MembersInjector<XyouacgApplication> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  // Private, so create is the only way to build an injector.
  private XyouacgApplication_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  // Each call calls get on all three providers, so injecting the same instance twice asks the
  // providers again.
  @Override
  public void injectMembers(XyouacgApplication instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static MembersInjector<XyouacgApplication> create(Provider<PushManager> pushManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new XyouacgApplication_MembersInjector(pushManagerProvider, downloadManagerProvider, workerFactoryProvider);
  }

  // Assigns the field directly, so the field must not be private in the application class.
  public static void injectPushManager(XyouacgApplication instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectDownloadManager(XyouacgApplication instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectWorkerFactory(XyouacgApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
