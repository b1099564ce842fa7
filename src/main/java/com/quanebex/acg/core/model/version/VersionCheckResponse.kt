package com.quanebex.acg.core.model.version

import kotlinx.serialization.Serializable

/**
 * 检查版本更新响应（JSON:API Collection 格式）
 *
 * @property data 版本列表
 * @property meta 更新检查元信息
 */
@Serializable
data class VersionCheckResponse(
    val data: List<VersionResource>,
    val meta: UpdateCheckMeta,
) {
    /** 最新版本信息 */
    val version: AppVersion?
        get() = data.firstOrNull()?.attributes

    /** 最新版本 ID */
    val versionId: Int
        get() = data.firstOrNull()?.id?.toIntOrNull() ?: 0

    /** 是否有更新 */
    val hasUpdate: Boolean
        get() = meta.hasUpdate

    /** 是否为强制更新 */
    val isForceUpdate: Boolean
        get() = meta.isForceUpdate()
}
