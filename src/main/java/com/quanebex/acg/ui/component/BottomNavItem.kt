/*
 * Bundles one bottom navigation entry's label, icon, selection state, optional badge and click
 * handler.
 */
package com.quanebex.acg.ui.component

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val icon: ImageVector,
    val selected: Boolean,
    val badge: String? = null,
    val onClick: () -> Unit
)
