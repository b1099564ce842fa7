/*
 * Holds MyCommentsViewModel's qualified class name as text, used as the BindsModule lazy map key.
 */
package com.quanebex.acg.ui.profile.comments;

public final class MyCommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.comments.MyCommentsViewModel";

  static MyCommentsViewModel keepFieldType;
}
