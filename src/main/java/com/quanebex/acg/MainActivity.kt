/*
 * Hosts AppRoot and forwards each launching or new intent's data URI, when DeepLinkParser
 * recognises it, to the view model as a pending route. Every onStop asks the view model to lock if
 * the lock is enabled.
 */
package com.quanebex.acg

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quanebex.acg.navigation.DeepLinkParser
import dagger.hilt.android.AndroidEntryPoint

/**
 * 唯一的 Activity：承载 [AppRoot]。外部链接经 [DeepLinkParser] 交给 [AppViewModel.onDeepLink]；
 * 离开前台时若开启了应用锁则重新上锁。
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val appViewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handled before setContent, so a launch link is already pending when AppRoot first
        // composes; intents without data are ignored.
        handleDeepLink(intent)
        setContent { AppRoot(appViewModel) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onStop() {
        super.onStop()
        appViewModel.lockIfEnabled()
    }

    private fun handleDeepLink(intent: Intent?) {
        val route = intent?.data?.let(DeepLinkParser::parse) ?: return
        appViewModel.onDeepLink(route)
    }
}
