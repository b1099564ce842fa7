/*
 * Builds MyCommentsViewModel for Dagger from two providers, a CommentRepository and an
 * InteractionStore: get() reads both, repository first, and forwards them to newInstance, which
 * calls the constructor. create() wraps the providers into a factory, and newInstance lets code
 * that already holds both dependencies build the view model without the graph.
 */
package com.quanebex.acg.ui.profile.comments;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCommentsViewModel_Factory implements Factory<MyCommentsViewModel> {
  private final Provider<CommentRepository> repoProvider;

  private final Provider<InteractionStore> storeProvider;

  private MyCommentsViewModel_Factory(Provider<CommentRepository> repoProvider,
      Provider<InteractionStore> storeProvider) {
    this.repoProvider = repoProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MyCommentsViewModel get() {
    return newInstance(repoProvider.get(), storeProvider.get());
  }

  public static MyCommentsViewModel_Factory create(Provider<CommentRepository> repoProvider,
      Provider<InteractionStore> storeProvider) {
    return new MyCommentsViewModel_Factory(repoProvider, storeProvider);
  }

  public static MyCommentsViewModel newInstance(CommentRepository repo, InteractionStore store) {
    return new MyCommentsViewModel(repo, store);
  }
}
