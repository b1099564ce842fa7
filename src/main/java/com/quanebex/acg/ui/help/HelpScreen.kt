/*
 * Renders one help page chosen by a type string, with its title in the top bar, type-specific
 * content in a vertically scrolling column, and a contact-support button at the bottom. The help
 * type is matched against the fixed item list and falls back to the first item. The view model
 * supplies the membership config, which only the membership page uses. It is told when a tutorial
 * begins and when the user has scrolled to its end.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.icon.Icons

/**
 * Each entry pairs a type key with a title, a description and an icon; HelpScreen looks entries up
 * by that key.
 */
val HELP_ITEMS = listOf(
    HelpItem("MEMBERSHIP", "会员说明", "会员等级、权益、开通升级等详细说明", Icons.Star),
    HelpItem("BEGINNER", "新手必读", "应用介绍、注册登录、客服工单、设置等使用说明", Icons.Bookmark),
    HelpItem("ANDROID_TUTORIAL", "安卓教程", "安卓手机下载资源及解压教程", Icons.Smartphone),
    HelpItem("FAQ", "常见问题", "游戏各种常见问题(乱码、打不开、转区等...)", Icons.Help),
    HelpItem("GAME_TOOLS", "游戏工具", "手机玩 galgame、FLASH、RPG 游戏等工具教程", Icons.Emulator)
)

@Composable
fun HelpScreen(
    helpType: String,
    onBack: () -> Unit,
    onContactSupport: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HelpViewModel = hiltViewModel()
) {
    // An unknown helpType falls back to the first entry. Because the content switch below uses
    // item.type, the title and the content always agree.
    val item = HELP_ITEMS.find { it.type == helpType } ?: HELP_ITEMS.first()
    val membershipConfig by viewModel.membershipConfig.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()

    // Tutorial read tracking
    androidx.compose.runtime.LaunchedEffect(helpType) {
        // Keyed on helpType, so this runs again only when a different help page is shown, not on
        // every recomposition.
        viewModel.onTutorialBegin(helpType)
    }
    val readToEnd by remember {
        derivedStateOf {
            // maxValue is 0 when the content fits without scrolling, so such a page never counts
            // as read. The 8-pixel slack means that with maxValue 1000, a value of 992 already
            // counts as the end.
            scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue - 8
        }
    }
    // Runs each time readToEnd flips. Scrolling away and back to the bottom calls
    // onTutorialComplete again.
    androidx.compose.runtime.LaunchedEffect(readToEnd) {
        if (readToEnd) viewModel.onTutorialComplete(helpType)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(title = item.title, onBack = onBack)
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // All five list keys have a branch, so the else is reached only by a type outside
            // HELP_ITEMS.
            when (item.type) {
                "BEGINNER" -> BeginnerHelpContent()
                "GAME_TOOLS" -> GameToolsHelpContent()
                "MEMBERSHIP" -> MembershipHelpContent(membershipConfig)
                "FAQ" -> FAQHelpContent()
                "ANDROID_TUTORIAL" -> AndroidTutorialHelpContent()
                else -> BeginnerHelpContent()
            }

            Spacer(Modifier.height(4.dp))
            Button(
                onClick = onContactSupport,
                modifier = Modifier.fillMaxWidth(),
                type = ButtonType.Secondary,
                size = ButtonSize.Large
            ) {
                Text("如仍然出现问题可以点击联系客服")
            }
        }
    }
}
