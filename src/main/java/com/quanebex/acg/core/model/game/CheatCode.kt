/*
 * Pairs a cheat code string with its description for kotlinx serialization.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.Serializable

@Serializable
data class CheatCode(
    val code: String,
    val description: String,
)
