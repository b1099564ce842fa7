package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 更新邮箱请求体。
 */
@Serializable
data class UpdateEmailRequest(
    @SerialName("new_email") val newEmail: String,
    @SerialName("verification_code") val verificationCode: String
)
