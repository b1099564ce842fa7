/*
 * Serializable pair of a code and its description, both defaulting to empty.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheatCode(
    val code: String = "",
    val description: String = ""
)
