package com.quanebex.acg.data.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_BootReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs on every broadcast, but injection happens only once per receiver instance.
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag skips the lock once it is set. The second check inside the lock stops two
    // threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver(UnsafeCasts.<BootReceiver>unsafeCast(this));
          // Set only after injection succeeds, so an injection that throws is tried again on the
          // next broadcast.
          injected = true;
        }
      }
    }
  }
}
