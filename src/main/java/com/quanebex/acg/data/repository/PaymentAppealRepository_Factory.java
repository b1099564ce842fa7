/*
 * Builds PaymentAppealRepository objects from a PaymentAppealApi and a PresignedUploader. Both
 * providers are resolved when get is called and passed to the constructor through newInstance.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.PaymentAppealApi;
import com.quanebex.acg.data.upload.PresignedUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentAppealRepository_Factory implements Factory<PaymentAppealRepository> {
  private final Provider<PaymentAppealApi> apiProvider;

  private final Provider<PresignedUploader> uploaderProvider;

  private PaymentAppealRepository_Factory(Provider<PaymentAppealApi> apiProvider,
      Provider<PresignedUploader> uploaderProvider) {
    this.apiProvider = apiProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public PaymentAppealRepository get() {
    // The api provider is queried before the uploader, matching the constructor order, and no
    // instance is reused between calls.
    return newInstance(apiProvider.get(), uploaderProvider.get());
  }

  public static PaymentAppealRepository_Factory create(Provider<PaymentAppealApi> apiProvider,
      Provider<PresignedUploader> uploaderProvider) {
    return new PaymentAppealRepository_Factory(apiProvider, uploaderProvider);
  }

  public static PaymentAppealRepository newInstance(PaymentAppealApi api,
      PresignedUploader uploader) {
    return new PaymentAppealRepository(api, uploader);
  }
}
