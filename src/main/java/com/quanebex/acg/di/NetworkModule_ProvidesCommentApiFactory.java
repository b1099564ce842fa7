/*
 * CommentApi factory: get() turns the Retrofit from its provider into a CommentApi through
 * NetworkModule.INSTANCE.providesCommentApi, then checks it is not null.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCommentApiFactory implements Factory<CommentApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesCommentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    return providesCommentApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesCommentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // A new factory per create() call; it only holds the provider, so the Retrofit is not
    // requested until get() is called.
    return new NetworkModule_ProvidesCommentApiFactory(retrofitProvider);
  }

  public static CommentApi providesCommentApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCommentApi(retrofit));
  }
}
