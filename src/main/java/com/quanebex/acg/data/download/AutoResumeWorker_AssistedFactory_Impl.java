/*
 * Implements the AutoResumeWorker assisted factory by forwarding the runtime Context and
 * WorkerParameters to AutoResumeWorker_Factory, which adds a DownloadManager from its own
 * provider. Both static methods wrap one new implementation in an InstanceFactory, returned as a
 * javax.inject or a dagger.internal Provider.
 */
package com.quanebex.acg.data.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoResumeWorker_AssistedFactory_Impl implements AutoResumeWorker_AssistedFactory {
  // Supplies the DownloadManager; this class only passes the two per-call arguments through.
  private final AutoResumeWorker_Factory delegateFactory;

  AutoResumeWorker_AssistedFactory_Impl(AutoResumeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutoResumeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AutoResumeWorker_AssistedFactory> create(
      AutoResumeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AutoResumeWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AutoResumeWorker_AssistedFactory> createFactoryProvider(
      AutoResumeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AutoResumeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
