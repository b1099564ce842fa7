package com.quanebex.acg.data.auth

import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.model.RefreshTokenRequest
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Trades the stored refresh token for a new token pair. The API is lazy because it is built on the
 * OkHttp client whose interceptor calls this class.
 */
@Singleton
class TokenRefresher @Inject constructor(
    private val authApi: Lazy<AuthApi>,
    private val store: TokenStore,
) {
    /**
     * No refresh token, or a 4xx answer to it, is REJECTED; a 5xx or a network error is TRANSIENT.
     */
    suspend fun refresh(): RefreshResult {
        val refresh = store.refreshToken
        // An empty token skips the network call, since there is nothing the server could accept.
        if (refresh.isEmpty()) return RefreshResult.REJECTED
        return try {
            val r = authApi.get().refreshToken(RefreshTokenRequest(refresh))
            // Both tokens are replaced together, so a rotated refresh token is kept for the next
            // refresh.
            store.updateTokens(r.accessToken, r.refreshToken)
            RefreshResult.SUCCESS
        } catch (e: HttpException) {
            // Any status outside 4xx, such as 5xx, may succeed later. Other exceptions, such as a
            // parse error, are not caught and reach the caller.
            if (e.code() in 400..499) RefreshResult.REJECTED else RefreshResult.TRANSIENT
        } catch (e: java.io.IOException) {
            RefreshResult.TRANSIENT
        }
    }
}
