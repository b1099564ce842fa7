/*
 * Drives the anime player screen. load stores the slug, fetches the episode list only when the
 * slug changes or the list is still empty, and then fetches play info for the requested episode
 * into uiState. The playback callbacks send analytics per episode. onVideoStart is the only place
 * that resets the milestone set, so it must run for a new episode before progress or completion is
 * reported. savePosition writes the watch position through the repository.
 */
package com.quanebex.acg.ui.anime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.data.repository.AnimeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 播放 ViewModel：集列表加载、播放信息获取、播放进度保存与播放统计。
 */
@HiltViewModel
class AnimePlayerViewModel @Inject constructor(
    private val repository: AnimeRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /**
     * Begins as Loading. fetch sets it back to Loading before each request, then to Success with
     * the requested episode number, or to Error with a message that falls back to "加载失败".
     */
    private val _uiState = MutableStateFlow<AnimePlayerUiState>(AnimePlayerUiState.Loading)
    val uiState: StateFlow<AnimePlayerUiState> = _uiState.asStateFlow()

    /**
     * A failed load also leaves this empty, so the next load call retries the list even for the
     * same slug.
     */
    private val _episodes = MutableStateFlow<List<AnimeEpisode>>(emptyList())
    val episodes: StateFlow<List<AnimeEpisode>> = _episodes.asStateFlow()

    /** 当前番剧的 slug */
    private var animeSlug: String = ""

    // ===== 播放统计：起播/进度/完播/出错，按集号去重，切换集号时重置 =====
    private var trackedEpisode: Int? = null
    /**
     * Holds the milestones already logged for trackedEpisode. Completion is stored here as 100.
     */
    private val videoMilestones = mutableSetOf<Int>()

    /** 初始加载：拉集列表 + 播放信息 */
    fun load(animeSlug: String, episodeNo: Int) {
        // The comparison must happen before the assignment below, or same would always be true.
        val same = this.animeSlug == animeSlug
        this.animeSlug = animeSlug
        if (!same || _episodes.value.isEmpty()) {
            viewModelScope.launch {
                runCatching { repository.getEpisodes(animeSlug) }
                    .onSuccess { _episodes.value = it }
                    .onFailure { _episodes.value = emptyList() }
            }
        }
        // Play info is fetched on every call, even when the episode list is reused. It uses the
        // slug assigned just above.
        fetch(episodeNo)
    }

    /** 切集：重新获取播放信息 */
    fun goToEpisode(episodeNo: Int) = fetch(episodeNo)

    private fun fetch(episodeNo: Int) {
        // The slug is read inside the coroutine when it runs, not captured when fetch is called.
        viewModelScope.launch {
            _uiState.value = AnimePlayerUiState.Loading
            runCatching { repository.getPlayInfo(animeSlug, episodeNo) }
                .onSuccess { _uiState.value = AnimePlayerUiState.Success(it, episodeNo) }
                .onFailure { _uiState.value = AnimePlayerUiState.Error(it.userMessage("加载失败")) }
        }
    }

    // ==================== 播放统计 ====================
    // 进度埋点按集去重：同一集 25/50/75/100 各只记一次
    fun onVideoStart(episodeNo: Int, title: String, durationSec: Long) {
        // A repeated start for the same episode is ignored, so a replay or resume logs no second
        // start and keeps the milestones already reached.
        if (trackedEpisode != episodeNo) {
            trackedEpisode = episodeNo
            videoMilestones.clear()
            analytics.logVideoStart(animeSlug, title, episodeNo, durationSec)
        }
    }

    fun onVideoProgress(episodeNo: Int, title: String, positionSec: Long, durationSec: Long) {
        // Stops a zero duration from dividing by zero. Negative durations are skipped too.
        if (durationSec <= 0) return
        // Integer percentage. For example, 450 s of 1200 s gives 45000 / 1200 = 37, which maps to
        // milestone 25.
        val pct = ((positionSec * 100) / durationSec).toInt()
        // Only the highest milestone reached is tried. If a seek jumps from 10% to 80%, only 75 is
        // logged, and 25 and 50 are logged only if the position later falls back into their range.
        val milestone = when {
            pct >= 75 -> 75
            pct >= 50 -> 50
            pct >= 25 -> 25
            else -> return
        }
        // add returns false for a milestone already in the set, so each one is logged at most once
        // per episode.
        if (videoMilestones.add(milestone)) {
            analytics.logVideoProgress(animeSlug, title, episodeNo, milestone, positionSec, durationSec)
        }
    }

    /**
     * Errors are not deduplicated, so every call logs an event.
     */
    fun onVideoError(episodeNo: Int, errorCode: String) {
        analytics.logVideoError(animeSlug, episodeNo, errorCode)
    }

    fun onVideoComplete(episodeNo: Int, title: String, durationSec: Long) {
        // Shares the set with the progress milestones, so completion also resets only when
        // onVideoStart sees a new episode.
        if (!videoMilestones.add(100)) return   // 已报过完播，迟到事件不重复计
        analytics.logVideoComplete(animeSlug, title, episodeNo, durationSec)
    }

    // 保存播放进度
    fun savePosition(episodeNo: Int, positionSec: Int) {
        // Skips positions that are not positive, and calls made before load has set a slug.
        if (positionSec <= 0 || animeSlug.isEmpty()) return
        viewModelScope.launch {
            // Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared first.
            repository.updateProgress(animeSlug, episodeNo, positionSec)
        }
    }
}
