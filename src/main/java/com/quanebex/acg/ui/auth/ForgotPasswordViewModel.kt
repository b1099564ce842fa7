/*
 * Holds the state of the password reset form as Compose state, in two steps: sendCode emails a
 * code, then submit sends that code with the new password. Each field setter also clears the
 * current error. Both actions check their input locally first and call the repository on
 * viewModelScope only if the input passes. A successful send starts a 180-second cooldown that
 * blocks a resend.
 */
package com.quanebex.acg.ui.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.ui.component.AppToast
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    var email by mutableStateOf("")
        private set
    var code by mutableStateOf("")
        private set
    var newPassword by mutableStateOf("")
        private set
    var confirmPassword by mutableStateOf("")
        private set

    /**
     * Set to true by the first successful send and never reset here.
     */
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

    /** 预填邮箱，仅当当前邮箱为空时生效 */
    fun prefill(email: String?) {
        // Fills the field only with a non-blank value, and only while the current email is blank,
        // so typed text is never overwritten.
        if (!email.isNullOrBlank() && this.email.isBlank()) this.email = email
    }

    fun onEmail(v: String) { email = v; error = null }
    fun onCode(v: String) { code = v; error = null }
    fun onNewPassword(v: String) { newPassword = v; error = null }
    fun onConfirmPassword(v: String) { confirmPassword = v; error = null }

    fun sendCode() {
        // Ignores repeat taps while a request is in flight or the countdown is still running.
        if (sending || cooldown > 0) return
        // Only checks that the text contains "@".
        if (!email.contains("@")) { error = "请输入有效邮箱"; return }
        viewModelScope.launch {
            sending = true
            error = null
            repository.sendResetCode(email.trim()).onSuccess {
                codeSent = true
                info = "验证码已发送，10 分钟内有效"
                startCooldown()
            }.onFailure { error = userMessage(it, "发送失败") }
            // Runs after either outcome, because the onSuccess and onFailure blocks run inline
            // before this line.
            sending = false
        }
    }

    private fun startCooldown() {
        viewModelScope.launch {
            // Counts down once per second, so after three ticks the value is 177. At 0, sendCode
            // works again.
            cooldown = 180
            while (cooldown > 0) {
                delay(1000)
                cooldown--
            }
        }
    }

    fun submit(onSuccess: () -> Unit) {
        // The first failing check sets its error and returns without a network call. A 7-character
        // password shows the length error even if the confirmation differs.
        if (email.isBlank()) { error = "请输入邮箱"; return }
        if (code.isBlank()) { error = "请输入验证码"; return }
        if (newPassword.length < 8) { error = "新密码至少 8 位"; return }
        if (newPassword != confirmPassword) { error = "两次输入的密码不一致"; return }
        viewModelScope.launch {
            loading = true
            error = null
            repository.resetPassword(email.trim(), code.trim(), newPassword).onSuccess {
                // Loading is cleared before onSuccess runs.
                loading = false
                AppToast.show("密码已重置，请用新密码重新登录")
                onSuccess()
            }.onFailure { loading = false; error = userMessage(it, "重置失败") }
        }
    }
}
