package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/**
 * 阅读类型
 */
@Serializable
enum class ReadingType { NOVEL, COMIC }
