/*
 * Sealed outcome of an update check: already current, a newer version with a force flag, or an
 * error message.
 */
package com.quanebex.acg.core.model.version

/**
 * 版本检查结果
 */
sealed interface UpdateCheckResult {
    data object UpToDate : UpdateCheckResult
    data class HasUpdate(
        val version: AppVersion,
        val versionId: Int,
        val isForceUpdate: Boolean,
    ) : UpdateCheckResult
    data class Error(val message: String) : UpdateCheckResult
}
