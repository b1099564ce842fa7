/*
 * Saves an id and password pair through the Android Credential Manager, packaged as a suspend
 * function value that a coroutine can run; the activity serves both to build the manager and as
 * the context for the save request.
 */
package com.quanebex.acg.ui.auth

import android.app.Activity
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import kotlinx.coroutines.CoroutineScope

internal class LoginViewModelSaveCredentialClosure(
    private val activity: Activity,
    private val id: String,
    private val pwd: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while saving the password is swallowed; the result is not used.
        runCatching {
            val credentialManager = CredentialManager.create(activity)
            val request = CreatePasswordRequest(
                id = id,
                password = pwd
            )
            // This suspends until the system save prompt finishes, and needs an Activity context
            // to show that prompt.
            credentialManager.createCredential(
                context = activity,
                request = request
            )
        }
    }
}
