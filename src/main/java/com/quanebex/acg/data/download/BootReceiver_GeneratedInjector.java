/*
 * Declares the method that injects fields into a BootReceiver instance.
 */
package com.quanebex.acg.data.download;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
