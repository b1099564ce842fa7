package com.quanebex.acg

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stub.StubBackend

/**
 * Base of the screen tests: MainActivity with the real Application and Hilt graph against the stand-in,
 * driven through its own screens (links, taps and typing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppScreenTest {
    /**
     * This rule launches no activity itself; each test opens MainActivity through launch(), and
     * the rule finds whatever composition is then on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Decodes one image through the app's image loader before the app starts: Robolectric's native graphics set
     * themselves up on the first decode, and the loader's decoder threads racing into that set-up hung the JVM once.
     */
    @Before
    fun decodeOneImageFirst() {
        val context = ApplicationProvider.getApplicationContext<XyouacgApplication>()
        // The decode runs off the main thread so that the loop below can idle the main looper;
        // work the load posts there does not run under Robolectric's paused looper unless idled.
        val decoded = CoroutineScope(Dispatchers.IO).async {
            SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(StubBackend.base + "cdn/promo/banner.png").build())
        }
        while (!decoded.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Substring match by default; fails with a timeout after 20 seconds if nothing shows the text.
     */
    fun waitFor(text: String, substring: Boolean = true) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Always a substring match, so any node still containing [text] keeps the wait going.
     */
    fun waitGone(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }

    /** The first (or [last]) clickable node showing [text] (a button, a tab, a row), waited for and tapped. */
    fun click(text: String, substring: Boolean = false, last: Boolean = false) {
        val matcher = hasText(text, substring) and hasClickAction()
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        val nodes = compose.onAllNodes(matcher)
        // [last] picks the final match, for when an earlier node carries the same label. Scrolling
        // throws for nodes outside a scrollable container; the tap goes ahead either way.
        nodes[if (last) nodes.fetchSemanticsNodes().size - 1 else 0].also { runCatching { it.performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** The [index]th text field on screen. */
    fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    fun type(index: Int, text: String) = field(index).performTextInput(text)

    fun launch(link: String? = null): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<XyouacgApplication>()
        val intent = Intent(context, MainActivity::class.java)
        // With a link the activity is opened as ACTION_VIEW on that URI, the way a followed link
        // opens it; without one it is a plain launch.
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        return ActivityScenario.launch(intent)
    }

    /** The activity window as drawn, through PixelCopy (captureToImage never settles under Robolectric). */
    fun screenshot(scenario: ActivityScenario<MainActivity>): Bitmap {
        lateinit var window: Window
        scenario.onActivity { window = it.window }
        // The size comes from the class qualifiers, 400dp by 1800dp scaled by the density.
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var copied = false
        PixelCopy.request(window, bitmap, { copied = true }, Handler(Looper.getMainLooper()))
        // The callback is posted to the main handler, so it runs only while the main looper is
        // idled; without this loop the callback would never run.
        while (!copied) shadowOf(Looper.getMainLooper()).idle()
        return bitmap
    }

    private val http = OkHttpClient()

    /** Calls the stand-in's [path] as another client would: a POST of [body] if given, else a GET, with [token] if given; the answer. */
    fun call(path: String, body: String? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(StubBackend.base + path)
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        // The error body is read only inside the failure message; on success the body is read
        // once, in the parse.
        return http.newCall(request).execute()
            .use { check(it.isSuccessful) { it.body?.string().orEmpty() }; Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /** Registers [email] on the stand-in through its own endpoints (code, then register), as another client would; its access token. */
    fun register(email: String, password: String): String {
        call("auth/send-verification-code", """{"email":"$email","purpose":"register"}""")
        val session = call("auth/register", """{"username":"${email.substringBefore('@')}","email":"$email","password":"$password","verification_code":"${StubBackend.lastEmailCode(email)}"}""")
        return session["data"]!!.jsonObject["attributes"]!!.jsonObject["access_token"]!!.jsonPrimitive.content
    }

    /** The screen's view model in its back-stack entry's store (navigation3 keeps those inside the activity's). */
    inline fun <reified T : ViewModel> entryViewModel(activityStore: ViewModelStore): T {
        // Matched by simple name, with the private "owners" field read by reflection; single()
        // throws unless exactly one such store and one [T] exist.
        val entries = activityStore.keys().mapNotNull { activityStore[it] }.single { it.javaClass.simpleName == "EntryViewModel" }
        val owners = entries.javaClass.getDeclaredField("owners").apply { isAccessible = true }.get(entries) as Map<*, *>
        return owners.values.filterIsInstance<ViewModelStore>().flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance<T>().single()
    }

    /** Logs in through the profile tab's login sheet, as a user does. */
    fun logIn(identifier: String = "demo@example.com", password: String = "demo1234") {
        click("我的")
        click("登录")
        // The sheet's first field takes the identifier and its second the password.
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        type(0, identifier)
        type(1, password)
        // The sheet's submit button carries the same label as the button that opened it, so the
        // last match is taken.
        click("登录", last = true)
        waitGone("邮箱 / 用户名")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.ensureStarted()
    }
}
