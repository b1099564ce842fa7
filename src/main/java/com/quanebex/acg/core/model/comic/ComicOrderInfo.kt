/*
 * Holds the comic summary nested in an order, and cover defaults to empty when absent.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.Serializable

@Serializable
data class ComicOrderInfo(
    val id: String,
    val title: String,
    val slug: String,
    val cover: String = "",
)
