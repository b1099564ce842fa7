/*
 * Builds the beginner help page as one vertical column: an info alert at the top, then six titled
 * sections in a fixed order. Each section is a private wrapper that passes a title and a content
 * value held in ComposableSingletonsHelpBeginner to HelpSection, so the section bodies are defined
 * in that object rather than here. Adding a section takes a new wrapper, a call in the column and
 * a spacer.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 新手使用帮助内容
 */
@Composable
fun BeginnerHelpContent() {
    // No modifier is passed, so the column neither scrolls nor fills width on its own; any
    // scrolling must come from the caller.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 提示信息
        InfoAlert(
            title = "新手使用本应用必读",
            content = "欢迎使用X游社！本指南将帮助您快速了解应用的各项功能，包括注册登录、客服系统、个人中心、设置等。"
        )
        Spacer(modifier = Modifier.height(24.dp))

        // 各个模块内容
        BeginnerAppIntroSection()
        Spacer(modifier = Modifier.height(24.dp))

        BeginnerAuthSection()
        Spacer(modifier = Modifier.height(24.dp))

        BeginnerProfileSection()
        Spacer(modifier = Modifier.height(24.dp))

        BeginnerTicketSection()
        Spacer(modifier = Modifier.height(24.dp))

        BeginnerSettingsSection()
        // Spacers sit only between items, so the last section has none after it.
        Spacer(modifier = Modifier.height(24.dp))

        BeginnerContentSection()
    }
}

/** 关于X游社 */
@Composable
private fun BeginnerAppIntroSection() {
    HelpSection(
        title = "关于X游社",
        content = ComposableSingletonsHelpBeginner.appIntroContent
    )
}

/** 注册与登录 */
@Composable
private fun BeginnerAuthSection() {
    HelpSection(
        title = "注册与登录",
        content = ComposableSingletonsHelpBeginner.authContent
    )
}

/** 个人中心 */
@Composable
private fun BeginnerProfileSection() {
    HelpSection(
        title = "个人中心",
        content = ComposableSingletonsHelpBeginner.profileContent
    )
}

/** 客服工单系统 */
@Composable
private fun BeginnerTicketSection() {
    HelpSection(
        title = "客服工单系统",
        content = ComposableSingletonsHelpBeginner.ticketContent
    )
}

/** 设置功能 */
@Composable
private fun BeginnerSettingsSection() {
    HelpSection(
        title = "设置功能",
        content = ComposableSingletonsHelpBeginner.settingsContent
    )
}

/** 内容浏览与下载 */
@Composable
private fun BeginnerContentSection() {
    HelpSection(
        title = "内容浏览与下载",
        content = ComposableSingletonsHelpBeginner.contentBrowsingContent
    )
}
