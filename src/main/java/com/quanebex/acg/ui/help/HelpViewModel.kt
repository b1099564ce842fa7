/*
 * Exposes a membership configuration loaded once when the view model is created, and sends
 * tutorial begin and complete events to analytics. The config StateFlow starts null and is filled
 * asynchronously in viewModelScope. Each tutorial handler remembers the last id it logged and
 * skips a repeat of that id.
 */
package com.quanebex.acg.ui.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.data.repository.ConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val analytics: AnalyticsHelper
) : ViewModel() {

    private val _membershipConfig = MutableStateFlow<MembershipConfig?>(null)
    val membershipConfig: StateFlow<MembershipConfig?> = _membershipConfig.asStateFlow()

    private var begunTutorial: String? = null
    private var completedTutorial: String? = null

    init {
        viewModelScope.launch {
            // runCatching swallows any repository exception, so observers see null both before
            // loading and after a failed load.
            _membershipConfig.value = runCatching { configRepository.membershipConfig() }.getOrNull()
        }
    }

    fun onTutorialBegin(tutorialId: String) {
        // Only back-to-back duplicates are dropped: A, A logs once, but A, B, A logs three times.
        if (tutorialId != begunTutorial) {
            begunTutorial = tutorialId
            analytics.logTutorialBegin(tutorialId)
        }
    }

    fun onTutorialComplete(tutorialId: String) {
        if (tutorialId != completedTutorial) {
            completedTutorial = tutorialId
            analytics.logTutorialComplete(tutorialId)
        }
    }
}
