/*
 * Serializable request body for binding a Telegram account, where the username is optional and
 * defaults to null.
 */
package com.quanebex.acg.core.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BindTelegramRequest(
    @SerialName("telegram_id") val telegramId: String,
    @SerialName("telegram_username") val telegramUsername: String? = null,
)
