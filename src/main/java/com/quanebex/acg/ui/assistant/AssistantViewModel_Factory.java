/*
 * Builds AssistantViewModel instances for Dagger: create wraps a repository provider in a factory,
 * and each get call resolves that provider and passes the result to newInstance, which runs the
 * view model constructor.
 */
package com.quanebex.acg.ui.assistant;

import com.quanebex.acg.data.repository.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AssistantViewModel_Factory implements Factory<AssistantViewModel> {
  // Kept as a provider so the repository is only resolved when get runs, not when the factory is
  // created.
  private final Provider<AssistantRepository> repositoryProvider;

  private AssistantViewModel_Factory(Provider<AssistantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssistantViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AssistantViewModel_Factory create(Provider<AssistantRepository> repositoryProvider) {
    return new AssistantViewModel_Factory(repositoryProvider);
  }

  public static AssistantViewModel newInstance(AssistantRepository repository) {
    return new AssistantViewModel(repository);
  }
}
