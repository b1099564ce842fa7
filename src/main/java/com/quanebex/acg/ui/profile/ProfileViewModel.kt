/*
 * Exposes auth and profile state from the two repositories to the profile screen and keeps user
 * data in step with login state. The init block watches the auth flow: a signed-out value clears
 * UserRepository, and a signed-in value refreshes it. refresh adds a manual reload tracked by
 * isRefreshing, and logout signs out before clearing cached user data.
 */
package com.quanebex.acg.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.model.AuthUserInfo
import com.quanebex.acg.data.model.Membership
import com.quanebex.acg.data.model.User
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val isAuthenticated: StateFlow<Boolean> = authRepository.isAuthenticated()
    val authUser: StateFlow<AuthUserInfo?> = authRepository.user
    val profile: StateFlow<User?> = userRepository.profile
    val membership: StateFlow<Membership?> = userRepository.membership

    /**
     * Tracks only refreshes started through refresh(); reloads started by the auth watcher in init
     * leave it false.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        // 登录后刷新资料；登出时清空。
        authRepository.isAuthenticated().onEach { authed ->
            if (!authed) userRepository.clear() else userRepository.refresh()
        }.launchIn(viewModelScope)
    }

    fun refresh() {
        // Ignores the call while a manual refresh is already marked as running.
        if (_isRefreshing.value) return
        viewModelScope.launch {
            _isRefreshing.value = true
            userRepository.refresh()
            _isRefreshing.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            authRepository.logout()
            userRepository.clear()
        }
    }
}
