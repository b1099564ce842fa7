package com.quanebex.acg;

/** The activity is built by the system, so it is handed to its component through this method. */
public interface MainActivity_GeneratedInjector {
  /**
   * The component implements this, and it is reached by casting.
   */
  void injectMainActivity(MainActivity mainActivity);
}
