/*
 * Keeps the change-password form in Compose state and sends it through UserRepository. Each onX
 * setter stores its field and clears error, so an old message goes away once the user edits.
 * submit checks the input locally, then launches changePassword in viewModelScope. It sets
 * submitting around the call and runs onDone only on success.
 */
package com.quanebex.acg.ui.profile.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    var oldPassword by mutableStateOf("")
        private set
    var newPassword by mutableStateOf("")
        private set
    var confirmPassword by mutableStateOf("")
        private set
    var submitting by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    fun onOld(v: String) { oldPassword = v; error = null }
    fun onNew(v: String) { newPassword = v; error = null }
    fun onConfirm(v: String) { confirmPassword = v; error = null }

    fun submit(onDone: () -> Unit) {
        // Checks run in order and stop at the first failure, so a 5-character new password that
        // also differs from confirmPassword reports only the length error.
        if (oldPassword.isBlank() || newPassword.isBlank()) { error = "请填写完整"; return }
        if (newPassword.length < 6) { error = "新密码至少 6 位"; return }
        if (newPassword != confirmPassword) { error = "两次输入的新密码不一致"; return }
        viewModelScope.launch {
            submitting = true
            error = null
            userRepository.changePassword(oldPassword, newPassword)
                .onSuccess { submitting = false; onDone() }
                .onFailure { submitting = false; error = it.userMessage("修改失败") }
        }
    }
}
