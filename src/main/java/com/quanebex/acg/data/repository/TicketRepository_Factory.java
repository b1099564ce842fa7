/*
 * Builds TicketRepository objects from a TicketApi, a PresignedUploader and a ConfigRepository.
 * create stores the providers. get resolves them in that order and forwards them to newInstance,
 * which calls the constructor.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.TicketApi;
import com.quanebex.acg.data.upload.PresignedUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketRepository_Factory implements Factory<TicketRepository> {
  private final Provider<TicketApi> apiProvider;

  private final Provider<PresignedUploader> uploaderProvider;

  private final Provider<ConfigRepository> configProvider;

  private TicketRepository_Factory(Provider<TicketApi> apiProvider,
      Provider<PresignedUploader> uploaderProvider, Provider<ConfigRepository> configProvider) {
    this.apiProvider = apiProvider;
    this.uploaderProvider = uploaderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TicketRepository get() {
    // Every call resolves the three providers again and returns a new TicketRepository; the
    // factory holds no instance of its own.
    return newInstance(apiProvider.get(), uploaderProvider.get(), configProvider.get());
  }

  public static TicketRepository_Factory create(Provider<TicketApi> apiProvider,
      Provider<PresignedUploader> uploaderProvider, Provider<ConfigRepository> configProvider) {
    return new TicketRepository_Factory(apiProvider, uploaderProvider, configProvider);
  }

  /**
   * The parameter order api, uploader, config must match the TicketRepository constructor.
   */
  public static TicketRepository newInstance(TicketApi api, PresignedUploader uploader,
      ConfigRepository config) {
    return new TicketRepository(api, uploader, config);
  }
}
