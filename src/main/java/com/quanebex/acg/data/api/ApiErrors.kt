package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.ProblemDetail
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Unknown keys are ignored so extra fields in the error body do not make decoding fail.
 */
private val problemJson = Json { ignoreUnknownKeys = true }

// 时间戳相关的错误码（用户手机时间不准）
private val TIMESTAMP_ERR_CODES = setOf(
    "TIMESTAMP_EXPIRED",
    "FUTURE_TIMESTAMP",
    "INVALID_TIMESTAMP_FORMAT",
)

private fun ProblemDetail.signatureHint(): String? = when {
    TIMESTAMP_ERR_CODES.contains(errorCode) ->
        "手机时间不准，请到系统「设置 → 日期和时间」开启“自动设置”，校准后重试"
    // Signature and credential failures yield this hint; other errors fall through so that detail
    // can be shown.
    message == "Invalid request signature" || message == "Invalid API credentials" ->
        "登录环境异常，请更新到最新版本后重试"
    else -> null
}

/**
 * 把网络/接口错误转成用户可读的中文文案。
 */
fun Throwable.userMessage(fallback: String): String {
    if (this is HttpException) {
        // A failed or missing error body becomes an empty string, which then fails decoding and
        // yields null.
        val body = try { this.response()?.errorBody()?.string().orEmpty() } catch (_: Throwable) { "" }
        val problem = try {
            problemJson.decodeFromString(ProblemDetail.serializer(), body)
        } catch (_: Throwable) { null }

        // 时间戳/签名问题优先给出对应提示
        problem?.signatureHint()?.let { return it }

        // 其次返回后端 detail
        problem?.detail?.takeIf { it.isNotBlank() }?.let { return it }
        return fallback
    }

    // Non-HTTP errors fall back only when the exception carries no message.
    return when (this) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException -> "网络连接失败，请检查网络"
        else -> (this.message ?: fallback)
    }
}

/** The same message, for the callers that pass the error as the first argument. */
@JvmName("userMessageOf")
fun userMessage(error: Throwable, fallback: String): String = error.userMessage(fallback)
