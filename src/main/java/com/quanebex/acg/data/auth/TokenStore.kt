/*
 * Keeps the session's access token, refresh token and user profile in memory and mirrors them to a
 * private SharedPreferences file named "auth". The user and the signed-in flag are published as
 * StateFlows. The constructor reloads everything from disk. save, updateTokens and clear change
 * memory first, then persist in the background through apply.
 */
package com.quanebex.acg.data.auth

import android.content.Context
import android.content.SharedPreferences
import com.quanebex.acg.data.model.AuthUserInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class TokenStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
    /**
     * ignoreUnknownKeys lets stored user JSON that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Volatile makes a write from one thread visible to readers on other threads.
     */
    @Volatile private var accessToken: String = ""

    @Volatile var refreshToken: String = ""
        private set

    private val _user = MutableStateFlow<AuthUserInfo?>(null)
    val user: StateFlow<AuthUserInfo?> = _user.asStateFlow()

    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    init {
        accessToken = prefs.getString(KEY_ACCESS, "") ?: ""
        refreshToken = prefs.getString(KEY_REFRESH, "") ?: ""
        val userJson = prefs.getString(KEY_USER, null)
        // A missing or undecodable stored user becomes null instead of throwing.
        _user.value = userJson?.let { runCatching { json.decodeFromString<AuthUserInfo>(it) }.getOrNull() }
        // The signed-in state depends only on a non-empty access token; the refresh token and the
        // user are not checked.
        _isAuthenticated.value = accessToken.isNotEmpty()
    }

    fun accessTokenOrEmpty(): String = accessToken

    fun save(access: String, refresh: String, user: AuthUserInfo?) {
        accessToken = access
        refreshToken = refresh
        // A null user keeps the current profile, in memory and on disk, instead of erasing it.
        if (user != null) _user.value = user
        _isAuthenticated.value = true
        prefs.edit().apply {
            putString(KEY_ACCESS, access)
            putString(KEY_REFRESH, refresh)
            if (user != null) putString(KEY_USER, json.encodeToString(user))
        }.apply()
    }

    /**
     * Unlike save, this leaves the user and isAuthenticated unchanged.
     */
    fun updateTokens(access: String, refresh: String) {
        accessToken = access
        refreshToken = refresh
        prefs.edit()
            .putString(KEY_ACCESS, access)
            .putString(KEY_REFRESH, refresh)
            .apply()
    }

    fun clear() {
        accessToken = ""
        refreshToken = ""
        _user.value = null
        _isAuthenticated.value = false
        // This removes every key in the "auth" file, not just the three listed below.
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_ACCESS = "access_token"
        const val KEY_REFRESH = "refresh_token"
        const val KEY_USER = "user"
    }
}
