/*
 * Hosts an ExoPlayer-based episode player screen whose view model supplies the play info and the
 * episode list. A single player, track selector, media session and PlayerView are remembered for
 * the screen's lifetime, and a series of effects connect them to Compose state: picture-in-picture
 * mode, available video heights, time-bar scrubbing with thumbnail frames, fullscreen window
 * setup, and start/progress/end reports back to the view model. When the play URL changes, a media
 * source is built from the URL's extension and optional ClearKey data, then prepared and seeked to
 * the saved position. Switching episodes always saves the current position before asking the view
 * model for the new episode.
 */
package com.quanebex.acg.ui.anime

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import com.quanebex.acg.data.anime.ThumbnailHelper
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.data.model.EncryptionInfo
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Gives each screen instance its own session id, so a new MediaSession never reuses an id still
 * held by an earlier screen's session that has not been released yet.
 */
private val mediaSessionSeq = AtomicLong()

/**
 * The player, session and PlayerView below are created once per composition and stay the same
 * objects across recompositions; every listener is attached to these same instances.
 */
@Composable
fun AnimePlayerScreen(
    animeSlug: String,
    episodeNo: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AnimePlayerViewModel = hiltViewModel(),
) {
    // Re-runs whenever the slug or episode number argument changes, so each navigation to a
    // different episode triggers a fresh load.
    LaunchedEffect(animeSlug, episodeNo) { viewModel.load(animeSlug, episodeNo) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val episodes by viewModel.episodes.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val activity = context as? Activity
    var isFullscreen by remember { mutableStateOf(false) }

    val trackSelector = remember { DefaultTrackSelector(context) }
    // Built with the remembered track selector so that parameter changes made later by
    // applyQuality take effect on this player.
    val player = remember { ExoPlayer.Builder(context).setTrackSelector(trackSelector).build() }

    // Wraps the same player instance; it is handed to the final dispose step together with the
    // player.
    val mediaSession = remember {
        MediaSession.Builder(context, player)
            .setId("anime_${mediaSessionSeq.incrementAndGet()}")
            .build()
    }

    // The AndroidView factory returns this one instance, so the view and its fullscreen toggle
    // survive recomposition.
    val playerView = remember {
        PlayerView(context).apply {
            this.player = player
            setFullscreenButtonClickListener { isFullscreen = !isFullscreen }
        }
    }

    // PiP state is tracked by the listener
    var inPip by remember { mutableStateOf(false) }
    // Keyed on Unit, so these listeners are registered once; a non-ComponentActivity context
    // simply gets no PiP listener.
    DisposableEffect(Unit) {
        val componentActivity = activity as? ComponentActivity
        val pipListener = Consumer<PictureInPictureModeChangedInfo> { info ->
            inPip = info.isInPictureInPictureMode
        }
        componentActivity?.addOnPictureInPictureModeChangedListener(pipListener)

        val playerListener = AnimePlayerScreenAnimePlayerScreenPlayListenerClosure2x1x1(activity)
        player.addListener(playerListener)
        // The last expression is the effect's dispose result, and it receives the very listener
        // objects registered above.
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure11x0x1(componentActivity, pipListener, player, playerListener, activity)
    }

    // Player controls are hidden while in PiP
    LaunchedEffect(inPip) {
        // Re-runs on every PiP change, turning the on-screen controls off when inPip is true and
        // back on when it is false.
        playerView.useController = !inPip
    }

    val state = uiState as? AnimePlayerUiState.Success
    // Episode currently in the player; starts at episodeNo and follows the loaded episode.
    val currentEpState = remember { mutableIntStateOf(episodeNo) }
    // Held as a state object rather than only a value, so the exit step at the end of the screen
    // receives the holder itself instead of the episode number from the first composition.
    var currentEp by currentEpState

    // Sync current episode when the loaded episode changes
    LaunchedEffect(state?.episodeNo) {
        // A null state (Loading or Error) leaves currentEp at its previous value, so the last
        // known episode is kept while the next one loads.
        if (state != null) currentEp = state.episodeNo
    }

    // ── Thumbnail preview ─────────────────────────────────────────────────
    val thumbnailHelper = remember { ThumbnailHelper() }
    val scope = rememberCoroutineScope()
    // These holders are remembered as objects and passed to the scrub listener and loadThumb, so
    // the listener, created once, writes into the same state the overlay reads.
    val scrubbingState = remember { mutableStateOf(false) }
    val scrubbing by scrubbingState
    val thumbnailBitmapState = remember { mutableStateOf<ImageBitmap?>(null) }
    val thumbnailBitmap by thumbnailBitmapState
    val scrubPositionState = remember { mutableLongStateOf(0L) }
    val scrubPositionMs by scrubPositionState
    val thumbnailJobState = remember { mutableStateOf<Job?>(null) }

    val playUrl = state?.playInfo?.defaultSource?.playUrl
    // Thumbnails are loaded once per distinct URL; until they are available, loadThumb returns
    // early and no preview is shown.
    LaunchedEffect(playUrl) {
        if (!playUrl.isNullOrEmpty()) {
            thumbnailHelper.load(playUrl)
        }
    }

    // Available video heights, filled from the player's tracks
    val videoHeightsState = remember { mutableStateOf<List<Int>>(emptyList()) }
    val videoHeights by videoHeightsState
    var currentHeight by remember { mutableStateOf<Int?>(null) }

    // Caps only the height and leaves the width unbounded, so choosing 720 lets the selector pick
    // any track up to 720 rows; null removes the cap, which is the automatic mode, and
    // currentHeight drives which chip is highlighted.
    fun applyQuality(height: Int?) {
        currentHeight = height
        val builder = trackSelector.buildUponParameters()
        if (height == null) {
            builder.clearVideoSizeConstraints()
        } else {
            builder.setMaxVideoSize(Int.MAX_VALUE, height)
        }
        trackSelector.setParameters(builder.build())
    }

    // The position is saved under the episode still playing before goToEpisode runs, because the
    // load that follows changes currentEp; it is stored in whole seconds, e.g. 83_700 ms becomes
    // 83.
    fun switchEpisode(target: Int) {
        viewModel.savePosition(currentEp, (player.currentPosition / 1000L).toInt())
        viewModel.goToEpisode(target)
    }

    // The player is remembered, so this key never changes and the listener lives as long as the
    // screen.
    DisposableEffect(player) {
        // Distinct positive heights of all video tracks, highest first, e.g. [1080, 720, 480].
        val tracksListener = AnimePlayerScreenAnimePlayerScreenLClosure6x1x1(videoHeightsState)
        player.addListener(tracksListener)
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure36x0x1(player, tracksListener)
    }

    // Scrub listener on the time bar drives the thumbnail preview.
    DisposableEffect(playerView) {
        // findViewById returns null when the layout has no such time bar, and the safe calls then
        // skip the listener entirely.
        val timeBar = playerView.findViewById<DefaultTimeBar>(androidx.media3.ui.R.id.exo_progress)
        val scrubListener = AnimePlayerScreenAnimePlayerScreenListenerClosure7x1x1(
            scrubbingState, thumbnailHelper, scope, scrubPositionState, thumbnailJobState, thumbnailBitmapState,
        )
        timeBar?.addListener(scrubListener)
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure37x0x1(timeBar, scrubListener)
    }
    LaunchedEffect(playUrl) {
        // Both conditions must hold, because the media source needs the encryption info from the
        // Success state.
        if (playUrl.isNullOrEmpty() || state == null) return@LaunchedEffect

        val mediaSource = buildMediaSource(
            url = playUrl,
            encryption = state.playInfo.encryption,
        )
        // The source is replaced and prepared before the seek; watchPosition is in seconds, so 95
        // becomes 95_000 ms, and 0 or less starts from the beginning.
        player.setMediaSource(mediaSource)
        player.prepare()
        val wp = state.playInfo.watchPosition
        if (wp > 0) player.seekTo(wp * 1000L)
        player.playWhenReady = true

        // Record playback-start
        viewModel.onVideoStart(
            currentEp,
            episodeTitle(episodes, currentEp),
            state.playInfo.duration.toLong(),
        )
    }

    // ── Report playback progress ──────────────────────────────────────────
    LaunchedEffect(playUrl, currentEp, episodes) {
        // Restarted whenever the URL, episode or list changes, which cancels the previous loop;
        // the loop otherwise runs until the screen leaves composition.
        if (playUrl.isNullOrEmpty()) return@LaunchedEffect
        // Here playUrl is non-empty, and it is read from state, so state was non-null in the
        // composition that started this effect.
        val duration = state!!.playInfo.duration.toLong()
        val title = episodeTitle(episodes, currentEp)

        // Poll every second
        while (true) {
            // The first report comes one second after start, and a paused or buffering player
            // sends nothing.
            delay(1000)
            if (player.isPlaying) {
                // Integer division truncates, so 61_999 ms reports 61 seconds.
                val posSec = player.currentPosition / 1000L
                viewModel.onVideoProgress(
                    currentEp,
                    title,
                    posSec,
                    duration,
                )
            }
        }
    }

    // Report completion when playback ends
    DisposableEffect(currentEp, episodes, state?.playInfo?.duration) {
        // The episode, title and duration are captured when the effect starts; the key list
        // recreates the listener whenever any of them changes, so it never reports stale values.
        val ep = currentEp
        val title = episodeTitle(episodes, ep)
        // Falls back to 0 when no Success state is present.
        val duration = state?.playInfo?.duration ?: 0
        // On end the episode counts as fully watched; player errors are reported too.
        val endListener = AnimePlayerScreenAnimePlayerScreenLClosure10x1x1(viewModel, ep, title, duration.toLong())
        player.addListener(endListener)
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure40x0x1(player, endListener)
    }

    // Save position and release the player when leaving the screen
    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs only when the screen leaves composition, not on episode
        // changes; it is handed the episode holder, the player and the session.
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure41x0x1(viewModel, currentEpState, player, mediaSession)
    }

    // ── Orientation and system bars for fullscreen ───────────────────────
    DisposableEffect(isFullscreen) {
        // A context that is not an Activity, or one with no window, skips every orientation and
        // system-bar change.
        val window = activity?.window
        if (activity != null && window != null) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            if (isFullscreen) {
                // Fullscreen locks to either landscape direction by sensor and hides the bars, and
                // a swipe shows them only briefly.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // Leaving fullscreen returns orientation control to the user's setting and shows
                // the bars again.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
        // The dispose step receives the activity and window, so it runs before each change of
        // isFullscreen and again on exit.
        AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure42x0x1(activity, window)
    }

    // Enabled only while fullscreen, so Back first leaves fullscreen; otherwise it falls through
    // to the normal back handling.
    BackHandler(enabled = isFullscreen) { isFullscreen = false }

    // A black background is used when the video fills the screen, either fullscreen or in PiP.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(if (isFullscreen || inPip) Color.Black else AppTheme.colors.background),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Top bar (hidden in fullscreen/PiP)
            if (!isFullscreen && !inPip) {
                TopBar(
                    episodeTitle(episodes, state?.episodeNo),
                    onBack = onBack,
                )
            }

            // ── Video container ──
            Box(
                modifier = Modifier
                    .then(
                        if (isFullscreen || inPip) Modifier.fillMaxSize()
                        else Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                    )
                    .background(Color.Black),
                contentAlignment = Alignment.Center,
            ) {
                AndroidView(
                    factory = { playerView },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                )

                // Loading and error indicators are drawn on top of the player view; Success adds
                // nothing because the video itself is the content.
                when (uiState) {
                    is AnimePlayerUiState.Loading -> CircularLoading(size = 32.dp)
                    is AnimePlayerUiState.Error -> {
                        Text(
                            (uiState as AnimePlayerUiState.Error).message,
                            color = Color.White,
                        )
                    }
                    is AnimePlayerUiState.Success -> {}
                }

                // Thumbnail preview overlay (visible while scrubbing)
                val bitmap = thumbnailBitmap
                // The preview appears only while the user is scrubbing and a frame has been
                // decoded; a null frame from loadThumb hides it.
                if (scrubbing && bitmap != null) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 64.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            bitmap = bitmap,
                            contentDescription = null,
                            modifier = Modifier
                                .width(160.dp)
                                .aspectRatio(16f / 9f)
                                .clip(AppTheme.shapes.small)
                                .background(Color.Black),
                        )
                        Text(
                            formatScrubTime(scrubPositionMs),
                            color = Color.White,
                            style = AppTheme.typography.labelSmall,
                        )
                    }
                }
            }

            // ── Below video info (hidden in fullscreen/PiP) ──
            if (!isFullscreen && !inPip) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Title, quality and navigation rows need the Success state; screenshots and
                    // the episode strip below are evaluated even without it.
                    if (state != null) {
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(
                                episodeTitle(episodes, state.episodeNo),
                                style = AppTheme.typography.titleMedium,
                            )
                            val duration = state.playInfo.duration
                            if (duration > 0) {
                                // Whole minutes by integer division, e.g. 1450 seconds shows 24.
                                Text(
                                    "时长 ${duration / 60} 分钟",
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.bodySmall,
                                )
                            }
                        }

                        // Quality selector
                        if (videoHeights.size > 1) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    "清晰度",
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.labelSmall,
                                )
                                // The automatic chip clears the height cap, and each height chip
                                // caps it at that number of rows.
                                QualityChip("自动", currentHeight == null) { applyQuality(null) }
                                for (h in videoHeights) {
                                    QualityChip(
                                        "${h}P",
                                        currentHeight == h,
                                    ) { applyQuality(h) }
                                }
                            }
                        }

                        // Episode jump buttons
                        val lastEpisodeNo = episodes.maxOfOrNull { it.episodeNo }
                        // An empty episode list gives a null maximum, and the next button is then
                        // still offered; with episodes 1 to 12 loaded, episode 12 gets no next
                        // button.
                        val hasNext = lastEpisodeNo == null || state.episodeNo < lastEpisodeNo
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Episodes are treated as starting at 1, so the previous button is
                            // hidden on episode 1.
                            if (state.episodeNo > 1) {
                                Button(
                                    onClick = { switchEpisode(state.episodeNo - 1) },
                                    modifier = Modifier.weight(1f),
                                    type = ButtonType.Secondary,
                                    content = ComposableSingletonsAnimePlayerScreen.`lambda$1652607695`,
                                )
                            }
                            if (hasNext) {
                                Button(
                                    onClick = { switchEpisode(state.episodeNo + 1) },
                                    modifier = Modifier.weight(1f),
                                    content = ComposableSingletonsAnimePlayerScreen.`lambda$-2129744648`,
                                )
                            }
                        }
                    }

                    // Screenshots for the current episode
                    val screenshots = episodes
                        .firstOrNull { it.episodeNo == state?.episodeNo }
                        ?.screenshots
                        .orEmpty()
                        .filter { it.isNotBlank() }
                    // Blank entries are removed first, so a list of only blank strings shows no
                    // section; a null episode number matches no episode and yields an empty list.
                    if (screenshots.isNotEmpty()) {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("剧集截图", style = AppTheme.typography.titleSmall)
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                items(
                                    screenshots.size,
                                    contentType = AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x3(
                                        AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x1,
                                        screenshots,
                                    ),
                                    itemContent = { AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x4(screenshots)(this, it) },
                                )
                            }
                        }
                    }

                    // Episode strip
                    if (episodes.isNotEmpty()) {
                        // -1 is passed as the current episode when nothing has loaded, and a
                        // picked episode goes through switchEpisode so the position is saved
                        // first.
                        EpisodeStrip(
                            episodes,
                            state?.episodeNo ?: -1,
                            null,
                            { ep -> switchEpisode(ep) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Resolution order: the matching episode's displayTitle, then a numbered label when the number is
 * known but has no match or no title, then the generic label when the number is null.
 */
private fun episodeTitle(episodes: List<AnimeEpisode>, currentEpisodeNo: Int?): String =
    currentEpisodeNo?.let { episodes.find { it.episodeNo == currentEpisodeNo }?.displayTitle }
        ?: currentEpisodeNo?.let { "第${it}集" }
        ?: "播放"

@Composable
private fun QualityChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Selected chips use the primary background and onPrimary text; unselected chips use
    // surfaceVariant with secondary text.
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.small)
            .then(
                if (selected) Modifier.background(AppTheme.colors.primary)
                else Modifier.background(AppTheme.colors.surfaceVariant),
            )
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        Text(
            label,
            style = AppTheme.typography.labelSmall,
            color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textSecondary,
        )
    }
}

/** Loads the scrub preview frame at [posMs] into [thumbBitmap]. */
internal fun loadThumb(
    thumbHelper: ThumbnailHelper,
    scope: CoroutineScope,
    scrubPosMs: MutableLongState,
    thumbJob: MutableState<Job?>,
    thumbBitmap: MutableState<ImageBitmap?>,
    posMs: Long,
) {
    // With no thumbnails loaded, nothing changes, not even the shown scrub time.
    if (!thumbHelper.hasThumbnails()) return
    // The position is set before the frame job starts, so the time label updates immediately while
    // the frame is still loading.
    scrubPosMs.longValue = posMs
    // Cancelling the previous job means only the most recent scrub position can write a frame
    // during fast dragging.
    thumbJob.value?.cancel()
    thumbJob.value = scope.launch {
        // Converts to fractional seconds, e.g. 90_500 ms becomes 90.5; a null frame clears the
        // bitmap, which hides the overlay.
        thumbBitmap.value = thumbHelper.frameAt(posMs / 1000.0)?.asImageBitmap()
    }
}

private fun formatScrubTime(ms: Long): String {
    // Minutes are not wrapped into hours, e.g. 3_725_000 ms is 3725 s and becomes "62:05"; 125_400
    // ms becomes "2:05".
    val sec = (ms / 1000).toInt()
    val m = sec / 60
    val s = sec % 60
    return "%d:%02d".format(m, s)
}

/**
 * Build the right MediaSource based on [url] extension and (optionally) ClearKey encryption info.
 *
 * - `.mpd` → [DashMediaSource]
 * - `.m3u8` → [HlsMediaSource]
 * - otherwise → [ProgressiveMediaSource]
 *
 * If [encryption] has a non-blank key and key id, the source gets a [DefaultDrmSessionManager]
 * configured for ClearKey through [FrameworkMediaDrm].
 */
private fun buildMediaSource(url: String, encryption: EncryptionInfo?): MediaSource {
    val dataSourceFactory = DefaultHttpDataSource.Factory()
    val mediaItem = MediaItem.fromUri(url)

    // DRM is set up only when both key and key id are non-blank; otherwise every factory below is
    // left without a DRM provider.
    val drmManager = if (encryption != null && encryption.key.isNotBlank() && encryption.keyId.isNotBlank()) {
        val keyJson = buildClearKeyJson(encryption.keyId, encryption.key)
        // The JSON is served locally as the license response, so no license request goes over the
        // network.
        val callback = LocalMediaDrmCallback(keyJson.toByteArray())
        DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
    } else null

    return when {
        // contains is used instead of endsWith, so a query string after the extension still
        // matches, e.g. "a.m3u8?t=1" is treated as HLS; the .mpd check is evaluated first.
        url.contains(".mpd", ignoreCase = true) -> {
            val factory = DashMediaSource.Factory(dataSourceFactory)
            // Each branch hands over the same manager instance through a provider lambda.
            if (drmManager != null) factory.setDrmSessionManagerProvider { drmManager }
            factory.createMediaSource(mediaItem)
        }
        url.contains(".m3u8", ignoreCase = true) -> {
            val factory = HlsMediaSource.Factory(dataSourceFactory)
            if (drmManager != null) factory.setDrmSessionManagerProvider { drmManager }
            factory.createMediaSource(mediaItem)
        }
        else -> {
            val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
            if (drmManager != null) factory.setDrmSessionManagerProvider { drmManager }
            factory.createMediaSource(mediaItem)
        }
    }
}

/** Build an ExoPlayer clearkey JSON blob from hex-encoded key_id and key. */
private fun buildClearKeyJson(keyIdHex: String, keyHex: String): String {
    // Both values are hex-decoded and re-encoded the same way, so keyId and key must be hex
    // strings.
    val kid = hexToBase64Url(keyIdHex)
    val k = hexToBase64Url(keyHex)
    // Produces an object with a "keys" array holding one entry of type "oct" with "kid" and "k",
    // plus "type" set to "temporary".
    val keys = org.json.JSONArray().put(org.json.JSONObject().apply {
        put("kty", "oct"); put("kid", kid); put("k", k)
    })
    return org.json.JSONObject().apply {
        put("keys", keys); put("type", "temporary")
    }.toString()
}

private fun hexToBase64Url(h: String): String {
    // Each pair of hex digits becomes one byte, e.g. "0aff" gives 0x0a and 0xff (255 wraps to -1
    // as a Byte); a non-hex character throws NumberFormatException, and an odd trailing digit is
    // parsed on its own.
    val bytes = h.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    // URL-safe alphabet with no padding or line breaks, so the two bytes 0x0a 0xff encode to
    // "Cv8".
    return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
}
