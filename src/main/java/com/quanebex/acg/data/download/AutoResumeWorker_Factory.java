/*
 * Builds AutoResumeWorker from a caller-supplied Context and WorkerParameters plus a
 * DownloadManager drawn from a provider. Because get needs arguments it does not implement
 * Factory; AutoResumeWorker_AssistedFactory_Impl calls it.
 */
package com.quanebex.acg.data.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoResumeWorker_Factory {
  private final Provider<DownloadManager> downloadManagerProvider;

  private AutoResumeWorker_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public AutoResumeWorker get(Context context, WorkerParameters params) {
    // The DownloadManager is requested anew on each call, while context and params arrive
    // unchanged from the caller.
    return newInstance(context, params, downloadManagerProvider.get());
  }

  public static AutoResumeWorker_Factory create(Provider<DownloadManager> downloadManagerProvider) {
    return new AutoResumeWorker_Factory(downloadManagerProvider);
  }

  public static AutoResumeWorker newInstance(Context context, WorkerParameters params,
      DownloadManager downloadManager) {
    return new AutoResumeWorker(context, params, downloadManager);
  }
}
