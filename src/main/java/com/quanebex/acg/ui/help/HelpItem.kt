/*
 * Value holder for type, title, description and icon with structural equality.
 */
package com.quanebex.acg.ui.help

import androidx.compose.ui.graphics.vector.ImageVector

data class HelpItem(val type: String, val title: String, val description: String, val icon: ImageVector)
