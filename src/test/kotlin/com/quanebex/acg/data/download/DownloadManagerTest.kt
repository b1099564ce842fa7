/*
 * Builds the real OkHttpClient, Retrofit, repositories, store and manager by hand through their
 * generated factories, pointed at the local backend. Each test logs in as the seeded user first,
 * so download-URL requests carry a signed-in user. Tests drive the manager or service, then use
 * await to wait on the store's task flow for a status, or eventually to poll a condition. Every
 * test takes the first task it creates to have id 1.
 */
package com.quanebex.acg.data.download

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.quanebex.acg.data.analytics.AnalyticsHelper_Factory
import com.quanebex.acg.data.api.ConfigApi
import com.quanebex.acg.data.api.GameApi
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.interaction.InteractionStore_Factory
import com.quanebex.acg.data.preference.DownloadPreference_Factory
import com.quanebex.acg.data.repository.AuthRepository_Factory
import com.quanebex.acg.data.repository.ConfigRepository_Factory
import com.quanebex.acg.data.repository.GameRepository_Factory
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import com.quanebex.acg.service.DownloadService
import com.quanebex.acg.ui.profile.downloads.OpenTaskAction
import dagger.Lazy
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.StubBackend

/** Downloads from the stand-in backend, the manager joined as the Hilt graph joins it (seeded account demo). */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var store: DownloadStore
    private lateinit var manager: DownloadManager
    private val key = "games/moon-gate/g2-v1/moon-gate-2.0.7z"
    /**
     * The !! makes a missing classpath resource fail the test at once.
     */
    private fun seedFile(name: String) = DownloadManagerTest::class.java.getResource("/stub/$name")!!.readBytes()
    /**
     * Compared byte for byte with the downloaded files, so it must equal what the backend serves
     * for key.
     */
    private val archive = seedFile("game-open.7z")

    @Before
    fun start() {
        StubBackend.ensureStarted()
        val tokens = TokenStore(context)
        // lateinit lets the refresher's Lazy reach retrofit, which can only be built after the
        // client that already holds the refresher.
        lateinit var retrofit: Retrofit
        val refresher = TokenRefresher_Factory.newInstance(Lazy { NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit) }, tokens)
        val client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(context, tokens, refresher)
        val json = NetworkModule_ProvidesJsonFactory.providesJson()
        retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(json, client)
        // Logging in with the same TokenStore the client reads means later calls from the manager
        // carry the user's token.
        runBlocking {
            AuthRepository_Factory.newInstance(NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit), tokens)
                .login("demo@example.com", "demo1234").getOrThrow()
        }
        val config = ConfigRepository_Factory.newInstance(retrofit.create(ConfigApi::class.java), context, client)
        val games = GameRepository_Factory.newInstance(retrofit.create(GameApi::class.java), InteractionStore_Factory.newInstance(), config)
        // The manager's init runs here and reads interrupted tasks from this new store.
        store = DownloadStore_Factory.newInstance(context, json)
        manager = DownloadManager_Factory.newInstance(context, client, games, store, ExtractRepository_Factory.newInstance(),
            DownloadPreference_Factory.newInstance(context), AnalyticsHelper_Factory.newInstance(context))
    }

    /**
     * Suspends on the store's task flow until the task with this id shows one of the given
     * statuses, or fails after 20 s. It then picks that task out of the matching list.
     */
    private fun await(id: Long, vararg statuses: DownloadStatus): DownloadTask = runBlocking {
        withTimeout(20_000) { store.tasks.first { list -> list.any { it.id == id && it.status in statuses } } }
    }.first { it.id == id }

    /**
     * The empty unzip code and autoExtract false mean a finished download stays COMPLETED without
     * extraction.
     */
    private fun enqueue(fileName: String = "moon-gate-2.0.7z") =
        manager.enqueue("g2", "g2-v1", key, "月之门", "2.0", fileName, "", false)

    /**
     * Polls every 20 ms for up to 5 s, then asserts once more, so a condition that never holds
     * fails as a plain assertion.
     */
    private fun eventually(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!check() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(check())
    }

    @Test
    fun aDownloadRunsToCompletionAndTheFileIsWhole() {
        enqueue()
        // FAILED is awaited too, so a failed run ends the wait at once and its error shows in the
        // assertion below.
        val task = await(1, DownloadStatus.COMPLETED, DownloadStatus.FAILED)
        assertEquals(null, task.error)
        assertArrayEquals(archive, File(task.localPath!!).readBytes())
        assertEquals(archive.size.toLong(), task.downloadedBytes)
    }

    @Test
    fun aRunningDownloadShowsTheFileSizeFromTheServer() {
        // While downloads are held, the signed GET gets no answer but HEAD still does. The size
        // must therefore reach the store before any file byte arrives.
        StubBackend.holdDownloads(true)
        try {
            enqueue()
            eventually { store.get(1)!!.totalBytes == archive.size.toLong() }
        } finally {
            // Releasing in finally keeps the final await, and later tests, from blocking on a held
            // download.
            StubBackend.holdDownloads(false)
        }
        assertEquals(DownloadStatus.COMPLETED, await(1, DownloadStatus.COMPLETED, DownloadStatus.FAILED).status)
    }

    @Test
    fun theServiceStartedAgainBySystemShowsTheRunningTaskAndTakesItsNotificationAwayWhenNoneRuns() {
        // The service's own store is used, so the task it shows is one added straight to that
        // store, not through the manager.
        val controller = Robolectric.buildService(DownloadService::class.java).create()
        val tasks = controller.get().store
        val id = tasks.nextId()
        tasks.add(DownloadTask(id, "g2", "g2-v1", key, "月之门", "2.0", "shown.7z"))
        controller.startCommand(0, 2) // a sticky restart: not the service's first start id
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Waits until notification 1001 carries the task's file name as its title.
        eventually { notifications.getNotification(1001)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "shown.7z" }
        // With no task still running, the service should stop itself and remove its notification.
        tasks.markStatus(id, DownloadStatus.PAUSED)
        eventually { shadowOf(controller.get()).isStoppedBySelf && shadowOf(controller.get()).notificationShouldRemoved }
    }

    @Test
    fun resumeAfterPauseContinuesFromWhatIsOnDisk() {
        enqueue()
        // Pausing right after enqueue cancels the job whether or not it has started. The status
        // check below runs synchronously after pause.
        manager.pause(1)
        assertEquals(DownloadStatus.PAUSED, store.get(1)!!.status)
        // As if the first 1000 bytes had come before the pause: marked bytes the server would never send.
        val parts = File(manager.downloadDirPath(), "moon-gate-2.0.7z.parts").apply { mkdirs() }
        // writeBytes replaces whatever part 0 held. The expected file proves the resume asked for
        // bytes from 1000 on and got a 206; a 200 would have overwritten the x bytes.
        File(parts, "0").writeBytes(ByteArray(1000) { 'x'.code.toByte() })
        manager.resume(1)
        val task = await(1, DownloadStatus.COMPLETED, DownloadStatus.FAILED)
        assertArrayEquals(ByteArray(1000) { 'x'.code.toByte() } + archive.copyOfRange(1000, archive.size), File(task.localPath!!).readBytes())
        // The parts directory is removed after the merge.
        assertFalse(parts.exists())
    }

    @Test
    fun aRemovedTaskLeavesNoFile() {
        enqueue()
        val done = File(await(1, DownloadStatus.COMPLETED, DownloadStatus.FAILED).localPath!!)
        manager.remove(1, deleteFile = true)
        // pause(1) and remove(1) below target this new task, so the test relies on the store
        // giving id 1 again once the list is empty.
        enqueue("again.7z")
        manager.pause(1)
        // A part file is written after the pause, so remove without deleteFile must still delete
        // the parts directory.
        val parts = File(manager.downloadDirPath(), "again.7z.parts").apply { mkdirs(); File(this, "0").writeText("x") }
        manager.remove(1, deleteFile = false)
        // remove cleans up in a coroutine, so the files are polled instead of checked at once.
        eventually { !done.exists() && !parts.exists() }
        assertTrue(store.tasks.value.isEmpty())
    }

    @Test
    fun aPasswordArchiveExtractsWithTheRightCodeAndReportsAWrongOne() {
        // Each task gets its own copy of the locked archive under its own file name, so the two
        // extractions do not share an input file.
        for ((id, code) in listOf(1L to "wrong-code", 2L to "stub-7z-pass")) {
            val file = File(manager.downloadDirPath(), "$id.7z").apply { writeBytes(seedFile("game-locked.7z")) }
            store.add(DownloadTask(id, "g1", "g1-v2", "k", "星港物语", "1.1", file.name, unzipCode = code,
                status = DownloadStatus.COMPLETED, localPath = file.path))
            manager.extract(id)
        }
        // Waits for either outcome, so the assertions show which one happened.
        val wrong = await(1, DownloadStatus.EXTRACTED, DownloadStatus.EXTRACT_FAILED)
        assertEquals(DownloadStatus.EXTRACT_FAILED, wrong.status)
        assertTrue(wrong.error!!.isNotBlank())
        val right = await(2, DownloadStatus.EXTRACTED, DownloadStatus.EXTRACT_FAILED)
        assertEquals(DownloadStatus.EXTRACTED, right.status)
        assertTrue(File(right.extractedPath!!, "readme.txt").isFile && File(right.extractedPath!!, "game.dat").isFile)
    }

    @Test
    fun openingACompletedTaskViewsItsFileThroughTheFileProvider() {
        // The assertions below never read the file's content.
        val file = File(manager.downloadDirPath(), "a.7z").apply { writeText("x") }
        val task = DownloadTask(1, "g2", "g2-v1", key, "月之门", "2.0", file.name, status = DownloadStatus.COMPLETED, localPath = file.path)
        OpenTaskAction(task, context, mutableStateOf(null)).invoke()
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Checks the content URI's authority and that it ends with the file name; the path in
        // between may be anything.
        assertTrue(intent.data.toString().let { it.startsWith("content://com.quanebex.acg.fileprovider/") && it.endsWith("/a.7z") })
    }

    @Test
    fun wifiOnlyOnAMeteredNetworkWaitsForAnUnmeteredOneThroughTheAutoResumeWorker() {
        // Initialized here so the getInstance calls in scheduleAutoResume and in this test have an
        // instance to return.
        WorkManager.initialize(context, Configuration.Builder().build())
        DownloadPreference_Factory.newInstance(context).setWifiOnly(true)
        enqueue()
        // Ending PAUSED instead of downloading means run found the active network metered, or no
        // ConnectivityManager at all.
        val task = await(1, DownloadStatus.PAUSED)
        assertTrue(task.autoResume)
        val infos = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("auto_resume").get() }
        // run marks PAUSED before calling scheduleAutoResume, so the work may not be enqueued yet
        // when await returns; it is polled for.
        eventually { infos().isNotEmpty() }
        val work = infos().single()
        // UNMETERED follows from the Wi-Fi-only setting in scheduleAutoResume.
        assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
    }
}
