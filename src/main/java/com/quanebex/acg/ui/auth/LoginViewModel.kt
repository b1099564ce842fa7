/*
 * Holds the login screen's state and runs three sign-in paths through AuthRepository: password,
 * Google and Microsoft. The form fields, loading and error are Compose state with private setters.
 * Each path sets loading and clears error before its repository call, resets loading in both
 * outcomes, and runs the caller's onSuccess only on success. Authentication status and user come
 * straight from the repository.
 */
package com.quanebex.acg.ui.auth

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.auth.SocialLoginHelper
import com.quanebex.acg.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /**
     * Passed through unchanged from the repository.
     */
    val isAuthenticated: StateFlow<Boolean> = repository.isAuthenticated
    val user = repository.user

    var identifier by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Editing either field clears the shown error, so an old message goes away while the user
     * types.
     */
    fun onIdentifier(value: String) { identifier = value; error = null }
    fun onPassword(value: String) { password = value; error = null }

    fun login(activity: Activity?, onSuccess: () -> Unit) {
        // Whitespace-only input counts as blank. No coroutine starts, and loading stays false.
        if (identifier.isBlank() || password.isBlank()) {
            error = "请输入账号和密码"
            return
        }
        viewModelScope.launch {
            loading = true
            error = null
            // Only the identifier is trimmed. The password is sent exactly as typed.
            repository.login(identifier.trim(), password)
                .onSuccess {
                    loading = false
                    analytics.logLogin("password")
                    // onSuccess runs first. Credentials are saved only when an activity was
                    // passed, in a separate coroutine, so navigation does not wait for the save.
                    onSuccess(); if (activity != null) saveCredential(activity, identifier.trim(), password)
                }
                .onFailure { e -> loading = false; error = e.userMessage("登录失败") }
        }
    }

    // Stores the entered credentials in the background after a successful login.
    private fun saveCredential(activity: Activity, id: String, pwd: String) {
        // Launched in viewModelScope, so the save is cancelled if the view model is cleared.
        viewModelScope.launch(block = LoginViewModelSaveCredentialClosure(activity, id, pwd))
    }

    fun loginWithGoogle(activity: Activity, onSuccess: () -> Unit) {
        viewModelScope.launch {
            loading = true
            error = null
            runCatching {
                val credential = SocialLoginHelper.signInWithGoogle(activity)
                // getOrThrow turns a repository failure into an exception. This gives picker
                // errors and backend errors one failure path. The Boolean result means the account
                // was newly created.
                repository.loginWithGoogle(credential).getOrThrow()
            }
                .onSuccess { isSignUp ->
                    loading = false
                    // A new account is logged as a sign-up, and an existing one as a login.
                    if (isSignUp) {
                        analytics.logSignUp("google")
                    } else {
                        analytics.logLogin("google")
                    }
                    onSuccess()
                }
                .onFailure { e ->
                    loading = false
                    // The message may be null, for example when the user dismisses the picker. In
                    // that case no error is shown, but the failure is still logged.
                    error = e.googleErrorMessage()
                    Log.e("GoogleLogin", "Google 登录失败: ${e.javaClass.simpleName}", e)
                }
        }
    }

    /**
     * Branches are checked from top to bottom, so the specific credential exceptions must come
     * before the general GetCredentialException. Non-credential errors, such as repository
     * failures, fall back to userMessage.
     */
    private fun Throwable.googleErrorMessage(): String? = when (this) {
        is GetCredentialCancellationException -> null
        is NoCredentialException -> "无可用 Google 凭据：请确认设备已登录 Google 账号"
        is GetCredentialInterruptedException -> "登录被中断，请重试"
        is GetCredentialProviderConfigurationException,
        is GetCredentialUnsupportedException -> "当前设备不支持 Google 登录"
        is GetCredentialException -> "Google 登录失败，请重试"
        else -> userMessage("Google 登录失败")
    }

    fun loginWithMicrosoft(activity: Activity, onSuccess: () -> Unit) {
        viewModelScope.launch {
            loading = true
            error = null
            runCatching {
                // MSAL is initialised before every Microsoft attempt, so sign-in never runs before
                // initialisation.
                SocialLoginHelper.initializeMsal(activity)
                val msResult = SocialLoginHelper.signInWithMicrosoft(activity)
                // A missing ID token is sent as an empty string, and the access token is passed
                // through unchanged.
                repository.loginWithMicrosoft(msResult.idToken ?: "", msResult.accessToken).getOrThrow()
            }
                .onSuccess { isSignUp ->
                    loading = false
                    if (isSignUp) {
                        analytics.logSignUp("microsoft")
                    } else {
                        analytics.logLogin("microsoft")
                    }
                    onSuccess()
                }
                .onFailure { e -> loading = false; error = e.userMessage("Microsoft 登录失败") }
        }
    }

    fun logout() {
        // Logout does not touch loading or error.
        viewModelScope.launch { repository.logout() }
    }
}
