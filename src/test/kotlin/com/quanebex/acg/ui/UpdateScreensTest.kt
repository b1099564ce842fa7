/*
 * Drives the app's start-up update check through StubBackend. One test publishes an optional
 * version and follows it through the download to the installer intent. The other dismisses an
 * optional version, checks it stays hidden on the next launch, and then sees it return once the
 * same version is republished as required. Each test publishes its version inside try and restores
 * the backend's version in finally, because StubBackend state outlives a single test.
 * awaitUpdateCheck lets a test assert that the dialog is absent, but only after the AppViewModel's
 * start-up coroutines have finished.
 */
package com.quanebex.acg.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.AppScreenTest
import com.quanebex.acg.AppViewModel
import com.quanebex.acg.MainActivity
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.StubBackend
import java.io.File

/** The update check at start: the dialog, the APK download and the install prompt, and the snooze rule. */
class UpdateScreensTest : AppScreenTest() {

    @Test
    fun anOfferedUpdateDownloadsTheApkAndOpensItForInstalling() {
        StubBackend.publishAppVersion("2.2.0", 51, "optional", "2.2.0 版本上线", "修复了若干问题")
        try {
            launch().use {
                waitFor("2.2.0 版本上线")
                waitFor("修复了若干问题")
                click("立即更新")
                // Installing hands the cached file to another activity. Robolectric records that
                // start instead of running it, so nextStartedActivity returns the ACTION_VIEW
                // intent carrying the FileProvider URI of the downloaded APK.
                click("安装更新")
                val app = ApplicationProvider.getApplicationContext<Application>()
                val started = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("content://com.quanebex.acg.fileprovider/cache/update/quanebex-2.2.0.apk", started.dataString)
                // The file behind the URI is the APK as served: a zip archive.
                assertEquals("PK", File(app.cacheDir, "update/quanebex-2.2.0.apk").readBytes().copyOf(2).decodeToString())
            }
        } finally {
            StubBackend.restoreAppVersion()
        }
    }

    @Test
    fun aDismissedOptionalUpdateStaysHiddenOnTheNextLaunchButNotOnceItIsRequired() {
        StubBackend.publishAppVersion("2.3.0", 52, "optional", "2.3.0 版本上线", "")
        try {
            launch().use {
                waitFor("2.3.0 版本上线")
                click("稍后再说")
                waitGone("2.3.0 版本上线")
            }
            // Absence can only be checked once the update check has completed; otherwise a zero
            // count could just mean the check is still running.
            launch().use { scenario ->
                awaitUpdateCheck(scenario)
                compose.onAllNodesWithText("2.3.0 版本上线").assertCountEquals(0)
            }
            // Republishing the same version as required overrides the earlier dismissal, and the
            // dismiss button is no longer offered.
            StubBackend.publishAppVersion("2.3.0", 52, "required", "2.3.0 版本上线", "")
            launch().use {
                waitFor("2.3.0 版本上线")
                waitFor("此为必要更新，请更新后继续使用")
                compose.onAllNodesWithText("稍后再说").assertCountEquals(0)
            }
        } finally {
            StubBackend.restoreAppVersion()
        }
    }

    /** Waits until the app's start-up fetches (promotion and update check) have come back and the screen shows their result. */
    private fun awaitUpdateCheck(scenario: ActivityScenario<MainActivity>) {
        lateinit var model: AppViewModel
        scenario.onActivity { model = ViewModelProvider(it)[AppViewModel::class.java] }
        // The check counts as finished once viewModelScope's Job has no live children, meaning
        // every coroutine the model launched has completed. waitForIdle then lets Compose draw the
        // result.
        compose.waitUntil(20_000) { model.viewModelScope.coroutineContext.job.children.none() }
        compose.waitForIdle()
    }
}
