/*
 * Declares a Dagger assisted factory that creates AutoResumeWorker from a Context and
 * WorkerParameters.
 */
package com.quanebex.acg.data.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AutoResumeWorker_AssistedFactory extends WorkerAssistedFactory<AutoResumeWorker> {
}
