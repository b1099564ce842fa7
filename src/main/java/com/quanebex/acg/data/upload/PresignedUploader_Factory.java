/*
 * Builds PresignedUploader objects: get() fetches a Context and an OkHttpClient from its providers
 * and hands them to newInstance, which calls the constructor.
 */
package com.quanebex.acg.data.upload;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PresignedUploader_Factory implements Factory<PresignedUploader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private PresignedUploader_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PresignedUploader get() {
    // No instance is kept here, so every call yields a new uploader; whether the client is shared
    // depends on what clientProvider returns.
    return newInstance(contextProvider.get(), clientProvider.get());
  }

  public static PresignedUploader_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PresignedUploader_Factory(contextProvider, clientProvider);
  }

  public static PresignedUploader newInstance(Context context, OkHttpClient client) {
    return new PresignedUploader(context, client);
  }
}
