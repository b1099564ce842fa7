/*
 * Builds CommentsViewModel objects for Dagger from a provider of CommentRepository: get() asks
 * that provider for a repository and passes it to the static newInstance, which calls the
 * constructor.
 */
package com.quanebex.acg.ui.comment;

import com.quanebex.acg.data.repository.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<CommentRepository> repositoryProvider;

  private CommentsViewModel_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Each call builds a new view model and resolves the repository at that moment, not when the
    // factory was created.
    return newInstance(repositoryProvider.get());
  }

  public static CommentsViewModel_Factory create(Provider<CommentRepository> repositoryProvider) {
    return new CommentsViewModel_Factory(repositoryProvider);
  }

  public static CommentsViewModel newInstance(CommentRepository repository) {
    return new CommentsViewModel(repository);
  }
}
