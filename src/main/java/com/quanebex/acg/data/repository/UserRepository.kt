/*
 * Keeps the user's profile and membership in two observable StateFlows, filled from UserApi.
 * refresh loads both, and only a profile failure makes its Result fail. Notification changes show
 * locally before the request and are undone if it fails. updateEmail swaps in the profile the
 * server returns, and clear empties both flows.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.UserApi
import com.quanebex.acg.data.model.ChangePasswordRequest
import com.quanebex.acg.data.model.Membership
import com.quanebex.acg.data.model.SendEmailCodeRequest
import com.quanebex.acg.data.model.UpdateEmailRequest
import com.quanebex.acg.data.model.UpdateNotificationSettingsRequest
import com.quanebex.acg.data.model.User
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 个人中心单一数据源：缓存 profile + membership */
@Singleton
class UserRepository @Inject constructor(
    private val api: UserApi,
    private val analytics: AnalyticsHelper,
) {
    private val _profile = MutableStateFlow<User?>(null)
    val profile: StateFlow<User?> = _profile.asStateFlow()

    private val _membership = MutableStateFlow<Membership?>(null)
    val membership: StateFlow<Membership?> = _membership.asStateFlow()

    /** 一次拉取 profile + membership 并更新 StateFlow */
    suspend fun refresh(): Result<Unit> = runCatching {
        _profile.value = api.getProfile().data.attributes
        // A membership failure is swallowed and stored as null, so refresh can still succeed and
        // analytics still run.
        _membership.value = runCatching { api.getMembership() }.getOrNull()
        // If the profile or its role is null, "user" is reported.
        analytics.setUserProps(
            membershipLevel = _profile.value?.role ?: "user",
            language = Locale.getDefault().toLanguageTag(),
        )
    }

    /** 先乐观更新本地 profile，请求失败时回滚 */
    suspend fun updateNotificationSettings(
        gamePush: Boolean? = null,
        comicPush: Boolean? = null,
        novelPush: Boolean? = null,
        animePush: Boolean? = null,
    ): Result<Unit> {
        val prev = _profile.value
        // Null arguments keep the cached value, so gamePush = true alone changes only that flag.
        // With no cached profile this stays null, but the request is still sent.
        _profile.value = prev?.copy(
            gamePush = gamePush ?: prev.gamePush,
            comicPush = comicPush ?: prev.comicPush,
            novelPush = novelPush ?: prev.novelPush,
            animePush = animePush ?: prev.animePush,
        )
        val result = runCatching {
            _profile.value = api.updateNotificationSettings(
                UpdateNotificationSettingsRequest(gamePush, comicPush, novelPush, animePush)
            ).data.attributes
        }
        // Restores the snapshot taken before the optimistic edit.
        if (result.isFailure) _profile.value = prev
        return result
    }

    /**
     * Any response body is discarded and only success or failure is returned.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> = runCatching {
        api.changePassword(ChangePasswordRequest(oldPassword, newPassword))
    }

    suspend fun sendEmailCode(newEmail: String): Result<Unit> = runCatching {
        api.sendEmailCode(SendEmailCodeRequest(newEmail))
    }

    suspend fun updateEmail(newEmail: String, code: String): Result<Unit> = runCatching {
        // The cached profile changes only if the request succeeds, and is left as it was on
        // failure.
        _profile.value = api.updateEmail(UpdateEmailRequest(newEmail, code)).data.attributes
    }

    /**
     * Observers see null for both until the next successful refresh.
     */
    fun clear() {
        _profile.value = null
        _membership.value = null
    }
}
