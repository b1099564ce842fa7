package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

/**
 * 资源接口
 * @param type          资源类型
 * @param id            资源标识符
 * @param attributes    资源属性
 * @param links         资源链接
 * @param meta          资源元信息
 */
@Serializable
public data class Resource<T>(
    val type: ResourceType,
    val id: String = "",
    val attributes: T,
    val links: ResourceLinks? = null,
    val meta: Map<String, String>? = null,
)
