package com.quanebex.acg.core.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 错误信息
 */
@Serializable
public data class ProblemDetail(
    val detail: String,
    val status: Int,
    val title: String,
    @SerialName("error_code") val errorCode: String? = null,
    val message: String? = null,
)
