/*
 * Registers the AutoResumeWorker assisted factory into a string-keyed map of worker factories,
 * under the worker's fully qualified class name as its key.
 */
package com.quanebex.acg.data.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AutoResumeWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.quanebex.acg.data.download.AutoResumeWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AutoResumeWorker_AssistedFactory factory);
}
