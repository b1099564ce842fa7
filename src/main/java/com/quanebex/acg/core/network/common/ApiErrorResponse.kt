package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

/**
 * API 错误响应模型
 *
 * 用于反序列化服务端返回的错误响应体。
 */
@Serializable
data class ApiErrorResponse(
    val code: Int? = null,
    val message: String? = null,
    val detail: String? = null
)
