package com.quanebex.acg;

/** The application is built by the system, so its fields are filled through this method. */
public interface XyouacgApplication_GeneratedInjector {
  /**
   * The singleton component implements this, and it is reached by casting.
   */
  void injectXyouacgApplication(XyouacgApplication xyouacgApplication);
}
