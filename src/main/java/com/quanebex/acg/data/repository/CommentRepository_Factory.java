/*
 * Builds CommentRepository objects, each wrapping a CommentApi taken from the single stored
 * provider when get runs.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentApi> apiProvider;

  private CommentRepository_Factory(Provider<CommentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CommentRepository_Factory create(Provider<CommentApi> apiProvider) {
    return new CommentRepository_Factory(apiProvider);
  }

  /**
   * Skips the provider entirely for callers that already have a CommentApi; each call constructs a
   * separate repository.
   */
  public static CommentRepository newInstance(CommentApi api) {
    return new CommentRepository(api);
  }
}
