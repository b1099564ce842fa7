/*
 * Holds the change-email form as Compose snapshot state, with private setters so only these
 * methods change it. Each keystroke clears error. sendCode and submit check input locally, then
 * call UserRepository in viewModelScope, and they turn a failure into text through userMessage
 * with a fallback.
 */
package com.quanebex.acg.ui.profile.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 修改邮箱（双阶段）：
 * 1. 输入新邮箱 → 发验证码（[sendCode]）
 * 2. 输入新邮箱 + 验证码 → 确认修改（[submit]）
 */
class ChangeEmailViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var newEmail by mutableStateOf("")
        private set
    var code by mutableStateOf("")
        private set
    /**
     * Set to true only after sendCode succeeds, and never reset here.
     */
    var codeSent by mutableStateOf(false)
        private set
    var sending by mutableStateOf(false)
        private set
    var submitting by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    var info by mutableStateOf<String?>(null)
        private set

    fun onEmail(v: String) { newEmail = v; error = null }
    fun onCode(v: String) { code = v; error = null }

    fun sendCode() {
        // This is only a rough check: " a@ " passes because it is non-blank and has an @, and the
        // trimmed "a@" is sent.
        if (newEmail.isBlank() || !newEmail.contains("@")) { error = "请输入有效邮箱"; return }
        viewModelScope.launch {
            sending = true; error = null
            userRepository.sendEmailCode(newEmail.trim()).onSuccess {
                codeSent = true
                info = "验证码已发送至新邮箱"
            }.onFailure { error = it.userMessage("发送失败") }
            // Runs after either branch, so the sending flag always drops once the call returns.
            sending = false
        }
    }

    /**
     * Checks only that the code is non-blank and does not revalidate newEmail. onDone runs only on
     * success, after submitting is cleared.
     */
    fun submit(onDone: () -> Unit) {
        if (code.isBlank()) { error = "请输入验证码"; return }
        viewModelScope.launch {
            submitting = true; error = null
            userRepository.updateEmail(newEmail.trim(), code.trim())
                .onSuccess { submitting = false; onDone() }
                .onFailure { submitting = false; error = it.userMessage("修改失败") }
        }
    }
}
