/*
 * Declares the sealed, serializable root type for navigation destinations, so route values can be
 * encoded and restored.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface Route
