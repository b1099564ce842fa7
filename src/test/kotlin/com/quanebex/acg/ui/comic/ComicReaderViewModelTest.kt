/*
 * Builds the comic reader's view model by hand from generated Dagger factories, wiring a real
 * OkHttp and Retrofit stack against StubBackend so that requests and token handling run as in the
 * app. The single test first loads chapter 2 as a guest and finds it locked. It then registers and
 * funds an account mid-test, buys the comic, and checks that a repeated load call does not pull
 * the reader back from chapter 3. await drives Robolectric's main looper, because the view model
 * publishes its state there.
 */
package com.quanebex.acg.ui.comic

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.analytics.AnalyticsHelper_Factory
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.interaction.InteractionStore_Factory
import com.quanebex.acg.data.repository.AuthRepository_Factory
import com.quanebex.acg.data.repository.ComicRepository_Factory
import com.quanebex.acg.data.repository.ConfigRepository_Factory
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesComicApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesConfigApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** The comic reader's paywall against the stand-in: a locked chapter opens once the signed-in reader buys the comic. */
@RunWith(RobolectricTestRunner::class)
class ComicReaderViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tokens = TokenStore(context)
    private val client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
        context, tokens, TokenRefresher_Factory.newInstance({ authApi }, tokens))
    private val retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(NetworkModule_ProvidesJsonFactory.providesJson(), client)
    private val authApi: AuthApi = NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit)
    private val auth = AuthRepository_Factory.newInstance(authApi, tokens)
    private val config = ConfigRepository_Factory.newInstance(NetworkModule_ProvidesConfigApiFactory.providesConfigApi(retrofit), context, client)
    private val comics = ComicRepository_Factory.newInstance(
        NetworkModule_ProvidesComicApiFactory.providesComicApi(retrofit), InteractionStore_Factory.newInstance(), config)

    /**
     * Polls up to 200 times, each time idling the main looper and then sleeping 25 ms, about 5 s
     * in all. It returns the first non-null value and throws if none appears.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    /**
     * Null until uiState is Success, so await keeps waiting through loading and error states.
     */
    private fun chapter(vm: ComicReaderViewModel) = (vm.uiState.value as? ComicReaderUiState.Success)?.chapter

    @Test fun lockedChapterOpensAfterSignInAndPurchase() {
        StubBackend.ensureStarted()
        val vm = ComicReaderViewModel_Factory.newInstance(comics, auth, context, AnalyticsHelper_Factory.newInstance(context))
        vm.load("c1", 2)
        val locked = await { chapter(vm) }
        assertTrue(locked.isLocked && !locked.isViewable && locked.pages.isEmpty())
        assertEquals(listOf(1, 2, 3), await { vm.chapterSorts.value.takeIf { it.isNotEmpty() } })
        var askedToSignIn = false
        // As a guest, purchase only invokes the given callback; the flag proves no buy was
        // attempted.
        vm.purchase { askedToSignIn = true }
        assertTrue(askedToSignIn)

        val email = "buyer${System.nanoTime()}@example.com"
        runBlocking {
            auth.sendRegisterCode(email).getOrThrow()
            // The account is registered through the same AuthRepository and TokenStore the view
            // model uses, so its later purchase goes out as this user.
            auth.register("b${System.nanoTime() % 1_000_000}", email, "secret123", StubBackend.lastEmailCode(email)!!).getOrThrow()
        }
        StubBackend.setBalance(email, 10.0)
        // Waits until a chapter is shown and no purchase is in flight before buying.
        await { chapter(vm)?.takeIf { !vm.purchasing } }
        vm.purchase()
        val open = await { chapter(vm)?.takeIf { it.isViewable && !vm.purchasing } }
        // Comparing pairs checks in one assert that chapter 2 is open and that every one of its
        // pages arrived.
        assertEquals(2 to open.pageCount, open.chapterNumber to open.pages.size)

        // Paging on, then the route's own load again (recomposition): the reader stays where it is.
        vm.goToChapter(3)
        await { chapter(vm)?.takeIf { it.chapterNumber == 3 } }
        // A repeat load with the route's original arguments must not move the reader. One looper
        // idle gives any reload the chance to land before the check.
        vm.load("c1", 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, chapter(vm)?.chapterNumber)
    }
}
