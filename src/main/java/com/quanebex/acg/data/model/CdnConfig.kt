/*
 * Maps snake_case JSON domain keys onto one Kotlin property per content section, through
 * kotlinx.serialization.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings through the defaults.
 */
@Serializable
data class CdnConfig(
    @SerialName("comic_domain") val comicDomain: String = "",
    @SerialName("novel_domain") val novelDomain: String = "",
    @SerialName("game_domain") val gameDomain: String = "",
    @SerialName("anime_domain") val animeDomain: String = "",
    @SerialName("ticket_domain") val ticketDomain: String = "",
    @SerialName("global_domain") val globalDomain: String = ""
)
