package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

/**
 * 错误信息
 */
@Serializable
public data class ProblemDetail(
    val detail: String,
    val status: Int,
    val title: String,
)
