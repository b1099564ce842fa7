/*
 * Builds AssistantRepository objects from an AssistantApi, a ConfigRepository and a
 * PresignedUploader. The providers are kept as create received them and are resolved only when get
 * runs. newInstance then invokes the constructor with the three values.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.AssistantApi;
import com.quanebex.acg.data.upload.PresignedUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssistantRepository_Factory implements Factory<AssistantRepository> {
  private final Provider<AssistantApi> apiProvider;

  private final Provider<ConfigRepository> configProvider;

  private final Provider<PresignedUploader> uploaderProvider;

  private AssistantRepository_Factory(Provider<AssistantApi> apiProvider,
      Provider<ConfigRepository> configProvider, Provider<PresignedUploader> uploaderProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public AssistantRepository get() {
    // Each call resolves the api, config and uploader providers in that order and builds a new
    // repository; this argument order must match the AssistantRepository constructor's parameters.
    return newInstance(apiProvider.get(), configProvider.get(), uploaderProvider.get());
  }

  public static AssistantRepository_Factory create(Provider<AssistantApi> apiProvider,
      Provider<ConfigRepository> configProvider, Provider<PresignedUploader> uploaderProvider) {
    return new AssistantRepository_Factory(apiProvider, configProvider, uploaderProvider);
  }

  public static AssistantRepository newInstance(AssistantApi api, ConfigRepository config,
      PresignedUploader uploader) {
    return new AssistantRepository(api, config, uploader);
  }
}
