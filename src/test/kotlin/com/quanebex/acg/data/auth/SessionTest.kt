/*
 * Drives login, restart, token refresh, logout, registration and QR confirmation through
 * AuthRepository and UserRepository, built with the same NetworkModule factory functions the app
 * uses, against StubBackend. Each App builds its own TokenStore, TokenRefresher, OkHttp client and
 * Retrofit over the one shared context, so a second App reads only what the first persisted. A
 * network interceptor added to the app's client logs each request path, which lets a test assert
 * an exact sequence such as a refresh followed by a retry. StubBackend must be running before any
 * App is built, which the @Before hook ensures.
 */
package com.quanebex.acg.data.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.analytics.AnalyticsHelper_Factory
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.AuthRepository_Factory
import com.quanebex.acg.data.repository.UserRepository
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import com.quanebex.acg.di.NetworkModule_ProvidesUserApiFactory
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import stub.StubBackend

/** Login session against the stand-in backend, joined as the Hilt graph joins it (seeded account demo). */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Every TokenStore built from this context in one test reads and writes the same storage,
     * which is what lets a second App see the first App's session.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** One start of the app: new instances over the same storage. [paths] records every request sent. */
    private inner class App {
        // Assertions compare the whole list, so a retried request shows up twice; tests clear it
        // to look only at later calls.
        val paths = mutableListOf<String>()
        val store = TokenStore(context)
        // Left unset at first because the refresher needs an AuthApi built from retrofit, while
        // retrofit needs the client that already holds the refresher.
        lateinit var retrofit: Retrofit
        // The Lazy reads retrofit only when the refresher first asks for its AuthApi, which can
        // only happen during a request, after init has assigned it; an earlier read would throw
        // UninitializedPropertyAccessException.
        val refresher = TokenRefresher_Factory.newInstance(Lazy { NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit) }, store)
        init {
            // Starts from the app's own client so its auth handling stays in place; a network
            // interceptor runs for each request that reaches the network, so a retried call is
            // logged again.
            val client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(context, store, refresher).newBuilder()
                .addNetworkInterceptor { paths += it.request().url.encodedPath; it.proceed(it.request()) }.build()
            // Property initializers and init blocks run in declaration order, so auth and user
            // below are built after retrofit is set.
            retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(NetworkModule_ProvidesJsonFactory.providesJson(), client)
        }
        val auth: AuthRepository = AuthRepository_Factory.newInstance(NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit), store)
        val user = UserRepository(NetworkModule_ProvidesUserApiFactory.providesUserApi(retrofit), AnalyticsHelper_Factory.newInstance(context))
    }

    @Before
    fun start() = StubBackend.ensureStarted()

    /**
     * Logs in with the seeded demo account; getOrThrow fails the test at once if login fails.
     */
    private fun loggedIn() = App().also { runBlocking { it.auth.login("demo@example.com", "demo1234").getOrThrow() } }

    @Test
    fun loginStoresTheTokensAndTheProfileLoads() = runBlocking {
        val app = loggedIn()
        assertTrue(app.auth.isAuthenticated.value)
        assertTrue(app.store.accessTokenOrEmpty().isNotEmpty() && app.store.refreshToken.isNotEmpty())
        // The display name comes from the login response itself, before any profile call.
        assertEquals("demo", app.auth.user.value?.displayName)
        // Loads profile and membership, the order seen in the refresh test's path list; membership
        // is read with !! below, so it must be set after a successful refresh.
        app.user.refresh().getOrThrow()
        assertEquals("demo@example.com", app.user.profile.value?.email)
        assertFalse(app.user.membership.value!!.hasMembership)
    }

    @Test
    fun aRestartKeepsTheSession() = runBlocking {
        val first = loggedIn()
        // A fresh App over the same storage, with no login call, models a restart.
        val again = App()
        assertTrue(again.auth.isAuthenticated.value)
        assertEquals(first.store.accessTokenOrEmpty(), again.store.accessTokenOrEmpty())
        assertEquals("demo@example.com", again.auth.user.value?.email)
        again.user.refresh().getOrThrow()
        assertEquals("demo", again.user.profile.value?.username)
    }

    @Test
    fun aWrongPasswordGivesTheServersMessageAndStoresNothing() = runBlocking {
        val app = App()
        // Logs in by username rather than email; exceptionOrNull()!! fails the test if the login
        // succeeds.
        val error = app.auth.login("demo", "wrong-password").exceptionOrNull()!!
        // The server's message must win over the fallback text passed in.
        assertEquals("用户名或密码错误", error.userMessage("登录失败"))
        assertFalse(app.auth.isAuthenticated.value)
        // A rejected login sends exactly one request: no refresh attempt and no profile call
        // follow it.
        assertEquals(listOf("/auth/login"), app.paths)
    }

    @Test
    fun anErrorWithAnErrorCodeStillGivesTheServersMessage() {
        // A problem+json body that also carries error_code; userMessage must still return the
        // detail field.
        val body = """{"status":409,"title":"Conflict","detail":"该邮箱已注册","error_code":"EMAIL_EXISTS"}"""
        // Built directly from a Retrofit error response, so no network is involved.
        val error = HttpException(Response.error<Unit>(409, body.toResponseBody("application/problem+json".toMediaType())))
        assertEquals("该邮箱已注册", error.userMessage("注册失败"))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val app = loggedIn()
        val old = app.store.accessTokenOrEmpty()
        // Makes the stub reject the access token the app currently holds.
        StubBackend.expireAccessTokens("demo@example.com")
        app.paths.clear()
        app.user.refresh().getOrThrow()
        // Profile is rejected, one refresh follows, profile is retried, and membership then goes
        // out with the new token with no second refresh.
        assertEquals(listOf("/user/profile", "/auth/refresh", "/user/profile", "/user/membership"), app.paths)
        assertNotEquals(old, app.store.accessTokenOrEmpty())
        // A new App still being signed in shows the refreshed tokens were written to storage, not
        // only held in memory.
        assertTrue(App().auth.isAuthenticated.value)
    }

    @Test
    fun aRejectedRefreshLogsOut() = runBlocking {
        val app = loggedIn()
        // Keeps the access token but swaps the refresh token for one the stub will reject.
        app.store.updateTokens(app.store.accessTokenOrEmpty(), "revoked")
        StubBackend.expireAccessTokens("demo@example.com")
        assertTrue(app.user.refresh().isFailure)
        assertFalse(app.auth.isAuthenticated.value)
        assertEquals(null, app.auth.user.value)
        // The rejected refresh cleared the stored session too, since a fresh App starts signed
        // out.
        assertFalse(App().auth.isAuthenticated.value)
    }

    @Test
    fun logoutEndsTheSessionHereAndOnTheServer() = runBlocking {
        val app = loggedIn()
        val token = app.store.accessTokenOrEmpty()
        app.auth.logout()
        assertFalse(app.auth.isAuthenticated.value)
        assertFalse(App().auth.isAuthenticated.value)
        // Puts the old access token back with an empty refresh token; the failing profile call
        // below shows the server no longer accepts that token.
        app.store.updateTokens(token, "")
        assertTrue(app.user.refresh().isFailure)
    }

    @Test
    fun aNewAccountChangesItsPasswordAndEmail() = runBlocking {
        val app = App()
        app.auth.sendRegisterCode("new@example.com").getOrThrow()
        // lastEmailCode returns the code the stub recorded as sent to that address.
        app.auth.register("newcomer", "new@example.com", "first-pass", StubBackend.lastEmailCode("new@example.com")!!).getOrThrow()
        app.user.changePassword("first-pass", "second-pass").getOrThrow()
        // A separate App is used so the failed login with the old password leaves app's own
        // session alone.
        assertTrue(App().auth.login("newcomer", "first-pass").isFailure)
        app.auth.login("newcomer", "second-pass").getOrThrow()
        app.user.sendEmailCode("moved@example.com").getOrThrow()
        app.user.updateEmail("moved@example.com", StubBackend.lastEmailCode("moved@example.com")!!).getOrThrow()
        // No refresh is called here, so updateEmail itself must update the profile flow.
        assertEquals("moved@example.com", app.user.profile.value?.email)
    }

    @Test
    fun aScannedQrLoginIsConfirmedForTheComputer() = runBlocking {
        val app = loggedIn()
        // Opens a QR login on the stub, as a computer would; the returned session is what the QR
        // code carries.
        val session = StubBackend.createQrSession("Windows · Chrome", "203.0.113.7")
        val scan = app.auth.scanQrCode(session).getOrThrow()
        assertEquals("Windows · Chrome", scan.deviceInfo)
        // Confirmation needs the scanToken returned by the scan, so scanning must come first.
        app.auth.confirmQrLogin(session, scan.scanToken).getOrThrow()
        assertEquals("confirmed", StubBackend.qrSessionState(session))
        // A confirmed session cannot be scanned again.
        assertTrue(app.auth.scanQrCode(session).isFailure)
    }
}
