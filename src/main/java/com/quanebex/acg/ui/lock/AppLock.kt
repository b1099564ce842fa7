/*
 * Gates the app behind a full-screen cover that unlocks through the system biometric or
 * screen-lock prompt. AppLock reads the hosting activity. Its button first asks canAuthenticate
 * whether the device has a usable method. It then either calls promptAuth, which forwards only a
 * successful result to onUnlock, or calls onUnlock directly. Both helpers use the one
 * AUTHENTICATORS mask, so the capability check and the prompt agree on which methods count.
 */
package com.quanebex.acg.ui.lock

import androidx.activity.compose.LocalActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Weak biometrics and the device PIN, pattern or password all qualify. Because DEVICE_CREDENTIAL
 * is in the mask, the prompt info must not set a negative button text, and none is set below.
 */
private const val AUTHENTICATORS = BIOMETRIC_WEAK or DEVICE_CREDENTIAL

/** 设备是否录入了可用于验证的生物识别或屏幕锁。 */
fun canAuthenticate(activity: FragmentActivity): Boolean =
    BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

/** 弹出系统验证框；仅在验证通过时回调 [onSuccess]。 */
fun promptAuth(activity: FragmentActivity, title: String, onSuccess: () -> Unit) {
    // Only success is overridden. Errors, cancellation and failed attempts fall to the base
    // callback's empty methods, so the lock just stays up and the button can be pressed again.
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    }
    val info = BiometricPrompt.PromptInfo.Builder().setTitle(title).setAllowedAuthenticators(AUTHENTICATORS).build()
    // Callbacks run on the main executor, so onSuccess can change Compose state directly. Building
    // the prompt needs a FragmentActivity, which is why both helpers take one.
    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info)
}

/**
 * 应用锁遮罩：盖住整个界面并吞掉点击，验证通过后 [onUnlock]。设备已没有可用的验证方式时直接解锁，
 * 否则应用将永远无法进入。
 */
@Composable
fun AppLock(onUnlock: () -> Unit) {
    // This is null when the host is not a FragmentActivity; the button then unlocks without any
    // prompt.
    val activity = LocalActivity.current as? FragmentActivity
    // A clickable with its own interaction source and no indication swallows taps on the cover, so
    // nothing underneath receives them and no ripple is drawn.
    Column(
        Modifier.fillMaxSize().background(AppTheme.colors.background)
            .clickable(remember { MutableInteractionSource() }, indication = null) {},
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Lock, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppTheme.colors.primary)
        Text("应用已锁定", color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
        // canAuthenticate is checked at click time, not at composition, so a screen lock removed
        // while the app sat locked leads straight to onUnlock.
        Button(
            onClick = {
                if (activity != null && canAuthenticate(activity)) promptAuth(activity, "解锁", onUnlock) else onUnlock()
            },
            content = `ComposableSingletons$AppLockKt`.`lambda$1366756706`,
        )
    }
}
