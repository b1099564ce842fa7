/*
 * Sends tokens into PushMessagingService.onNewToken end to end: the service's PushManager gets the
 * same client, AuthRepository and UserRepository the app uses, and tokens are fed in both before
 * and after login. A network interceptor logs method, path and status of every call into a
 * synchronized list; uploads finish asynchronously, so deviceCalls polls that list. The expected
 * sequence shows no upload before login, a register after the first push-token update gets a 404,
 * and a plain update after that.
 */
package com.quanebex.acg.data.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.analytics.AnalyticsHelper_Factory
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.AuthRepository_Factory
import com.quanebex.acg.data.repository.UserRepository
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesDeviceApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import com.quanebex.acg.di.NetworkModule_ProvidesUserApiFactory
import dagger.Lazy
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stub.StubBackend

/** Push-token upload from the messaging service against the stand-in backend (seeded account demo). */
@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Synchronized because the interceptor adds entries from OkHttp's threads while the test
     * thread reads them.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var auth: AuthRepository
    private lateinit var service: PushMessagingService

    @Before
    fun start() {
        StubBackend.ensureStarted()
        val tokens = TokenStore(context)
        // Declared before it is assigned so the Lazy below can capture it; it is read only when a
        // refresh needs the AuthApi, after assignment.
        lateinit var retrofit: Retrofit
        val refresher = TokenRefresher_Factory.newInstance(Lazy { NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit) }, tokens)
        val client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(context, tokens, refresher).newBuilder()
            .addNetworkInterceptor { chain ->
                chain.proceed(chain.request()).also { calls += "${chain.request().method} ${chain.request().url.encodedPath} ${it.code}" }
            }.build()
        retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(NetworkModule_ProvidesJsonFactory.providesJson(), client)
        auth = AuthRepository_Factory.newInstance(NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit), tokens)
        val user = UserRepository(NetworkModule_ProvidesUserApiFactory.providesUserApi(retrofit), AnalyticsHelper_Factory.newInstance(context))
        val manager = PushManager_Factory.newInstance(context, NetworkModule_ProvidesDeviceApiFactory.providesDeviceApi(retrofit), auth, user)
        // Injects the manager into the service's field by hand, as the DI graph would for a
        // service the system starts.
        service = PushMessagingService().also { PushMessagingService_MembersInjector.injectPushManager(it, manager) }
    }

    /**
     * Polls every 20 ms for up to 5 seconds until at least count device calls are logged, then
     * strips everything up to "/device/", turning "POST /device/register 200" into "register 200".
     * On timeout it returns what arrived, so the assertion shows the real calls.
     */
    private fun deviceCalls(count: Int): List<String> {
        val until = System.currentTimeMillis() + 5_000
        while (calls.count { "/device/" in it } < count && System.currentTimeMillis() < until) Thread.sleep(20)
        return calls.filter { "/device/" in it }.map { it.substringAfter("/device/") }
    }

    @Test
    fun aNewTokenIsUploadedForALoggedInUserOnly() {
        // Sent while signed out; no entry for it may appear, so the first logged call belongs to
        // token-1.
        service.onNewToken("token-before-login")
        runBlocking { auth.login("demo@example.com", "demo1234").getOrThrow() }
        service.onNewToken("token-1")
        // The first upload registers the device, which the server does not know yet; the next updates its token.
        assertEquals(listOf("push-token 404", "register 200"), deviceCalls(2))
        service.onNewToken("token-2")
        // The device is registered by now, so the new token goes through push-token alone.
        assertEquals(listOf("push-token 404", "register 200", "push-token 200"), deviceCalls(3))
    }
}
