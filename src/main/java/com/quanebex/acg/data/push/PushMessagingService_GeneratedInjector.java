/*
 * Declares the single hook that injects dependencies into an existing PushMessagingService.
 */
package com.quanebex.acg.data.push;

public interface PushMessagingService_GeneratedInjector {
  void injectPushMessagingService(PushMessagingService pushMessagingService);
}
