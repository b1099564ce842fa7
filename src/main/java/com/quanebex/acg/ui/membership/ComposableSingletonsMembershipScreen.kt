/*
 * Stores one composable lambda that only draws MembershipHeader, reusable as slot content.
 */
package com.quanebex.acg.ui.membership

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MembershipScreenKt` {

  internal val `lambda$58883672`: @Composable () -> Unit = {
    MembershipHeader()
  }
}
