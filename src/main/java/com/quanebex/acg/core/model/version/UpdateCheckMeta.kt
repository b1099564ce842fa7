package com.quanebex.acg.core.model.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 版本检查元数据
 */
@Serializable
data class UpdateCheckMeta(
    @SerialName("has_update") val hasUpdate: Boolean,
    @SerialName("update_type") val updateType: String = "none",
    @SerialName("force_update") val forceUpdate: Boolean = false
) {
    /** 枚举形式的 update_type */
    val updateTypeEnum: UpdateType get() = UpdateType.fromString(updateType)

    /** 判断是否强制更新（合并 forceUpdate 和 updateType == REQUIRED） */
    fun isForceUpdate(): Boolean = forceUpdate || updateTypeEnum == UpdateType.REQUIRED
}
