/*
 * Turns exceptions from network calls into something the user can see, either a typed OrderError
 * or a plain message string. Both public functions read the error body of an ApiException, try to
 * decode it with the shared lenient Json instance, and fall back to a fixed Chinese message chosen
 * by HTTP status when decoding fails or gives no text.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.json.Json

private val errorJson = Json {
    // Extra fields in an error body are skipped, so decoding into ProblemDetail or
    // ApiErrorResponse does not throw on them.
    ignoreUnknownKeys = true
}

/**
 * 将异常解析为结构化的 OrderError
 *
 * 解析策略：
 * 1. 非 ApiException 时使用异常消息（缺省为网络错误提示）
 * 2. 从 HTTP 错误响应体中提取结构化错误详情
 * 3. 根据 HTTP 状态码映射到 OrderError 子类型
 * 4. 当响应体无法解析时，使用本地化默认消息
 */
fun parseOrderError(e: Exception): OrderError {
    if (e !is ApiException) {
        return OrderError.Unknown(e.message ?: "网络错误，请稍后重试")
    }

    val statusCode = e.code
    val errorBody = e.response?.body?.string()

    // 尝试从响应体中解析详细错误信息
    val detail = errorBody?.let {
        try {
            errorJson.decodeFromString<ProblemDetail>(it)
        } catch (_: Exception) {
            null
        }
    }
    // A missing or undecodable body, or a null detail, falls back to the status text; for example,
    // a 409 with an unparsable body gives "您已购买过此内容" inside AlreadyPurchased.
    val message = detail?.detail ?: getDefaultMessage(statusCode)

    // Codes 422, 429 and 500 become Unknown here, though they still carry their specific default
    // text.
    return when (statusCode) {
        400 -> OrderError.ValidationError(message)
        401 -> OrderError.Unauthorized(message)
        403 -> OrderError.InsufficientBalance(message)
        404 -> OrderError.NotFound(message)
        409 -> OrderError.AlreadyPurchased(message)
        else -> OrderError.Unknown(message)
    }
}

/**
 * 将异常解析为用户友好的错误消息
 *
 * @param e 异常实例
 * @return 对用户友好的错误消息
 */
fun parseApiErrorMessage(e: Exception): String {
    if (e !is ApiException) {
        return e.message ?: "网络错误，请稍后重试"
    }

    val statusCode = e.code
    val errorBody = e.response?.body?.string()

    // 尝试从响应体中解析服务端返回的错误消息
    if (!errorBody.isNullOrBlank()) {
        try {
            val errorResponse = errorJson.decodeFromString<ApiErrorResponse>(errorBody)
            // An empty but non-null message hides detail, so the blank check below fails and the
            // status default is returned.
            val serverMessage = errorResponse.message ?: errorResponse.detail
            if (!serverMessage.isNullOrBlank()) {
                return serverMessage
            }
        } catch (_: Exception) {
            // 无法解析响应体，使用默认消息
        }
    }

    // 使用本地化默认消息（始终中文）
    return getDefaultMessage(statusCode)
}

/**
 * 获取对用户友好的默认错误消息（中文，本地化）
 */
private fun getDefaultMessage(code: Int): String {
    // Any code not listed, including other 5xx codes, gets the generic failure text.
    return when (code) {
        400 -> "请求参数错误"
        401 -> "请先登录"
        403 -> "账户余额不足，请先充值"
        404 -> "内容不存在或已下架"
        409 -> "您已购买过此内容"
        422 -> "请求数据格式错误"
        429 -> "请求过于频繁，请稍后再试"
        500 -> "服务器错误，请稍后重试"
        else -> "操作失败，请稍后重试"
    }
}
