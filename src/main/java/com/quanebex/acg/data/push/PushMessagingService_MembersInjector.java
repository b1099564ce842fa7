/*
 * Fills the pushManager field of a PushMessagingService that already exists. injectMembers pulls a
 * PushManager from the stored provider and passes it to injectPushManager, which assigns the field
 * directly.
 */
package com.quanebex.acg.data.push;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushMessagingService_MembersInjector implements MembersInjector<PushMessagingService> {
  private final Provider<PushManager> pushManagerProvider;

  private PushMessagingService_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(PushMessagingService instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static MembersInjector<PushMessagingService> create(
      Provider<PushManager> pushManagerProvider) {
    return new PushMessagingService_MembersInjector(pushManagerProvider);
  }

  public static void injectPushManager(PushMessagingService instance, PushManager pushManager) {
    // Assigning the field directly requires pushManager to be visible from this package; the
    // assignment overwrites any value already set.
    instance.pushManager = pushManager;
  }
}
