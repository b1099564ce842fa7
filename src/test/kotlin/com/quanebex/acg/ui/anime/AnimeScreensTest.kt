/*
 * Exercises the anime flows end to end through MainActivity against StubBackend: filtering the
 * list, opening a detail by id or by site link, buying an episode and playing it. The purchase
 * test signs in on one launch, then changes the account balance on the backend between two
 * attempts in the next launch. As a result, the same confirm dialog first reports too little
 * balance and then succeeds. The playback test advances Robolectric's main looper until the Media3
 * player ends, then checks on a fresh launch that the finished episode appears in watch history.
 */
package com.quanebex.acg.ui.anime

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.quanebex.acg.AppScreenTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** The anime jobs through the app's screens against the stand-in: list, detail, purchase, player, watch history. */
class AnimeScreensTest : AppScreenTest() {

    @Test
    fun theListFiltersByCompletionAndACardOpensTheDetailById() {
        launch().use {
            click("动漫")
            waitFor("天空跑者")
            click("筛选")
            click("已完结")
            waitGone("天空跑者")
            click("夜市物语")
            waitFor("夜市里的温暖故事。")
        }
    }

    @Test
    fun aSiteLinkOpensTheDetailBySlugWithEpisodesAndRelated() {
        launch("https://mainsite.example/anime/sky-runner").use {
            waitFor("少年在云端赛跑。")
            waitFor("逆风")
            waitFor("相关动漫")
        }
    }

    @Test
    fun buyingAnEpisodeNeedsTheBalanceAndThenUnlocksPlay() {
        // The purchase below runs on a second launch and relies on this login still being in
        // effect there.
        launch().use { logIn() }
        StubBackend.setBalance("demo@example.com", 0.0)
        launch("https://mainsite.example/anime/star-train").use {
            click("购买本集", last = true)
            click("确定")
            waitFor("账户余额不足，请先充值")
            StubBackend.setBalance("demo@example.com", 10.0)
            click("购买本集", last = true)
            click("确定")
            waitGone("账户余额不足")
            click("过站")
            waitFor("上一集")
        }
    }

    @Test
    fun thePlayerLoadsTheSourceReportsProgressAndTheEpisodeShowsInWatchHistory() {
        launch().use { logIn() }
        launch("https://mainsite.example/anime/sky-runner").use { scenario ->
            click("播放")
            waitFor("下一集")
            // The clip plays to its end on the player's own thread as the main clock moves; back saves the position.
            var player: Player? = null
            scenario.onActivity { player = playerView(it.window.decorView)!!.player }
            // Each round advances the main looper by 100 ms and sleeps 20 ms so the player's own
            // thread can make progress. 400 rounds allow about 40 s of simulated time before the
            // assert below fails.
            repeat(400) {
                if (player!!.playbackState != Player.STATE_ENDED) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            }
            assertEquals(Player.STATE_ENDED, player!!.playbackState)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("少年在云端赛跑。")
        }
        launch().use {
            click("我的")
            click("观看记录")
            waitFor("看到 起跑 · 100%")
        }
    }

    /**
     * Depth-first search of the view tree. It returns v if v is a PlayerView, otherwise the first
     * match found among a ViewGroup's children, or null when there is none.
     */
    private fun playerView(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { playerView(it) }
}
