package com.quanebex.acg.core.model.version

import kotlinx.serialization.Serializable

/**
 * JSON:API Collection 资源项
 *
 * @property type 资源类型
 * @property id 资源 ID（字符串类型）
 * @property attributes 版本属性
 */
@Serializable
data class VersionResource(
    val type: String,
    val id: String,
    val attributes: AppVersion,
)
