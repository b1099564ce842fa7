/*
 * Builds a static help page about Android emulator tools for running PC games. An introductory
 * alert comes first, followed by four sections. Each section is a private composable that passes a
 * title and a content lambda to HelpSection, and only GameToolsHelpContent calls them. As a
 * result, the order of calls in its Column is the order of the page. No state is read or held, and
 * all text is fixed.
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
 * Public entry point with no parameters. The Column gets no modifier, so any scrolling, padding or
 * width has to come from the caller.
 */
@Composable
fun GameToolsHelpContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This call passes a heading and body text, while the alerts inside the sections pass a
        // single string.
        InfoAlert(
            "安卓模拟器使用指南",
            "以下工具可以帮助你在手机上畅玩各类PC游戏，包括吉里吉里、ONS、RPG Maker等引擎的游戏。"
        )

        // Arrangement.Top adds no gaps, so these 24dp Spacers are the only separation between
        // blocks.
        Spacer(modifier = Modifier.height(24.dp))

        // The sections appear as Kirikiroid, ONS, RPG Maker and JoiPlay, and reordering these
        // calls reorders the page.
        GameToolsKirikiroidSection()
        Spacer(modifier = Modifier.height(24.dp))
        GameToolsONSSection()
        Spacer(modifier = Modifier.height(24.dp))
        GameToolsRPGSection()
        Spacer(modifier = Modifier.height(24.dp))
        GameToolsJoiPlaySection()
    }
}

@Composable
private fun GameToolsKirikiroidSection() {
    // The alert, the steps card and the cautions card are called in the order written in this
    // lambda.
    HelpSection(
        title = "Kirikiroid（吉里吉里模拟器）",
        content = {
            InfoAlert(
                "Kirikiroid 是一款吉里吉里游戏模拟器，支持运行 XP3 格式的爱情游戏。 " +
                "推荐使用 Kirikiroid2 版本，稳定性更高、兼容性更好。"
            )
            InfoCard("使用说明", listOf(
                "必须解压下载的游戏文件",
                "将文件夹复制到手机上",
                "推荐使用文件传输或数据线复制",
                "选择「又是工具包 Kirikiroid2」",
                "点击「启动游戏 → 通过选择目录运行游戏」",
                "在解压的游戏目录中选择 .xp3 文件",
                "游戏将从指定目录启动"
            ))
            InfoCard("注意事项", listOf(
                "建议到管理网盘开个会员来加速下载",
                "部分游戏可能需要额外配置才能运行",
                "如遇问题，可尝试使用本应用中下载的 xp3 文件",
                "游戏目录中通常有多个 .xp3 文件，选择需要运行的一个"
            ))
        }
    )
}

@Composable
private fun GameToolsONSSection() {
    // This section has only a steps card and no cautions card, unlike the Kirikiroid and JoiPlay
    // sections.
    HelpSection(
        title = "ONS模拟器",
        content = {
            InfoAlert("ONS（Open Novel System）是一款开源的视觉小说引擎，支持运行各种ONS格式的游戏。")
            InfoCard("使用说明", listOf(
                "必须解压下载的游戏文件",
                "将文件夹复制到手机上",
                "推荐使用文件传输或数据线复制",
                "安装 ONSEmu 或 SimpleONS",
                "点击「启动游戏 → 通过选择目录运行游戏」",
                "在解压的游戏目录中选择 .ons 文件",
                "游戏将从指定目录启动"
            ))
        }
    )
}

@Composable
private fun GameToolsRPGSection() {
    // The first three and last two steps match the ONS card. Only the tool list and the file to
    // select differ.
    HelpSection(
        title = "RPG游戏模拟器",
        content = {
            InfoAlert("这些模拟器可以运行 RPG Maker 等引擎开发的游戏。")
            InfoCard("使用说明", listOf(
                "必须解压下载的游戏文件",
                "将文件夹复制到手机上",
                "推荐使用文件传输或数据线复制",
                "安装 EasyRPG、ACE Game Player 或 Japanese Game Launcher",
                "点击「启动游戏 → 通过选择目录运行游戏」",
                "在解压的游戏目录中选择启动文件",
                "游戏将从指定目录启动"
            ))
        }
    )
}

@Composable
private fun GameToolsJoiPlaySection() {
    // These steps differ from the other sections: a core plugin is installed first, and a
    // directory is chosen rather than a specific file.
    HelpSection(
        title = "JoiPlay 模拟器",
        content = {
            InfoAlert("JoiPlay 是一款多功能游戏模拟器，支持运行多种引擎开发的游戏。")
            InfoCard("使用说明", listOf(
                "首先安装 JoiPlay 模拟器",
                "从游戏市场安装对应的核心插件",
                "将下载的游戏文件解压",
                "在 JoiPlay 中添加游戏",
                "选择游戏目录并启动"
            ))
            InfoCard("注意事项", listOf(
                "游戏类型需与核心插件匹配",
                "首次添加游戏可能需要下载插件",
                "复杂游戏可能需要长时间加载"
            ))
        }
    )
}
