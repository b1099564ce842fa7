/*
 * Retries a request once after an HTTP 401 by calling the supplied refresh function, and calls
 * logout when the refresh is rejected or the retry still returns 401. Auth endpoints get their 401
 * back untouched. Refreshes are serialized by a mutex and run blocking on the calling OkHttp
 * thread.
 */
package com.quanebex.acg.data.api.interceptor

import com.quanebex.acg.data.auth.RefreshResult
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response

class TokenRefreshInterceptor(
    private val refreshToken: suspend () -> RefreshResult,
    private val logout: suspend () -> Unit
) : Interceptor {

    private val mutex = Mutex()

    private companion object {
        // Auth endpoints whose 401 responses are passed through without a token refresh
        val EXCLUDED_PATHS = setOf(
            "/auth/login",
            "/auth/register",
            "/auth/refresh",
            "/auth/logout",
            "/auth/google",
            "/auth/microsoft",
            "/auth/telegram"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code != 401) return response

        val path = request.url.encodedPath
        // Substring match, so a path such as /v1/auth/login is also excluded.
        if (EXCLUDED_PATHS.any { path.contains(it) }) return response

        // The first response must be closed before the chain proceeds again.
        response.close()

        // Serialize refreshes so concurrent 401s don't refresh the token in parallel
        val result = runBlocking {
            mutex.withLock { refreshToken() }
        }

        return when (result) {
            RefreshResult.SUCCESS -> {
                val retryResponse = chain.proceed(request)
                if (retryResponse.code == 401) {
                    runBlocking { logout() }
                }
                retryResponse
            }
            // The retry happens without logging out, so the caller may still get a 401.
            RefreshResult.TRANSIENT -> chain.proceed(request)
            RefreshResult.REJECTED -> {
                runBlocking { logout() }
                chain.proceed(request)
            }
        }
    }
}
