/*
 * Keeps the registration form's fields and status as Compose state and runs the two server calls
 * behind them. sendCode asks for an email code and, on success, starts a countdown that blocks
 * resending; register validates the fields in order and then creates the account. Each field
 * setter clears the current error, so an edit hides a stale message.
 */
package com.quanebex.acg.ui.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The email-code registration form, in the scheme of [ForgotPasswordViewModel]: every field is
 * Compose state with a private setter. A successful registration signs the user in (the
 * repository saves the tokens it answers with).
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    val isAuthenticated = repository.isAuthenticated

    var username by mutableStateOf("")
        private set
    var email by mutableStateOf("")
        private set
    var code by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set
    var confirmPassword by mutableStateOf("")
        private set

    var codeSent by mutableStateOf(false)
        private set
    var sending by mutableStateOf(false)
        private set
    /** 发送验证码后的倒计时（秒），0 表示可重发 */
    var cooldown by mutableStateOf(0)
        private set
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    var info by mutableStateOf<String?>(null)
        private set

    fun onUsername(v: String) { username = v; error = null }
    fun onEmail(v: String) { email = v; error = null }
    fun onCode(v: String) { code = v; error = null }
    fun onPassword(v: String) { password = v; error = null }
    fun onConfirmPassword(v: String) { confirmPassword = v; error = null }

    fun sendCode() {
        // Taps are ignored while a send runs or the countdown is active; the email check only
        // looks for an @ in the untrimmed value, while the trimmed value is sent.
        if (sending || cooldown > 0) return
        if (!email.contains("@")) { error = "请输入有效邮箱"; return }
        viewModelScope.launch {
            sending = true
            error = null
            repository.sendRegisterCode(email.trim()).onSuccess {
                codeSent = true
                info = "验证码已发送，10 分钟内有效"
                startCooldown()
            }.onFailure { error = it.userMessage("发送失败") }
            // Cleared after either branch.
            sending = false
        }
    }

    private fun startCooldown() {
        viewModelScope.launch {
            // Example: from 180, one decrement per second reaches 0 after about 180 seconds, when
            // sendCode and the button accept again; the loop runs in viewModelScope, so it stops
            // when the ViewModel is cleared.
            cooldown = 180
            while (cooldown > 0) {
                delay(1000)
                cooldown--
            }
        }
    }

    /** Checks stop at the first failure; [onSuccess] runs once the account exists and is signed in. */
    fun register(onSuccess: () -> Unit) {
        // Validation runs before the loading check, so a tap during a request can still set an
        // error message.
        if (username.isBlank()) { error = "请输入用户名"; return }
        if (!email.contains("@")) { error = "请输入有效邮箱"; return }
        if (code.isBlank()) { error = "请输入验证码"; return }
        // The length check counts the password as typed; the password is sent untrimmed while the
        // other fields are trimmed.
        if (password.length < 8) { error = "密码至少 8 位"; return }
        if (password != confirmPassword) { error = "两次输入的密码不一致"; return }
        if (loading) return
        viewModelScope.launch {
            loading = true
            error = null
            repository.register(username.trim(), email.trim(), password, code.trim()).onSuccess {
                // loading is cleared first in both branches, before analytics, the callback or the
                // error message.
                loading = false
                analytics.logSignUp("email")
                onSuccess()
            }.onFailure { loading = false; error = it.userMessage("注册失败") }
        }
    }
}
