package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * FAQ 帮助内容
 */
@Composable
fun FAQHelpContent() {
    // Sections render in this fixed order inside one Column, so the FAQ has a single vertical flow
    // with 24.dp of space between sections and none after the last.
    Column {
        FAQEncodingSection()
        Spacer(modifier = Modifier.height(24.dp))
        FAQVirtualDriveSection()
        Spacer(modifier = Modifier.height(24.dp))
        FAQInstallationSection()
        Spacer(modifier = Modifier.height(24.dp))
        FAQPaymentSection()
    }
}

@Composable
private fun FAQEncodingSection() {
    // The first step line is numbered and the two after it are unnumbered, so they read as
    // sub-points of step 1 rather than steps of their own.
    HelpSection(title = "游戏转区") {
        HelpItem(
            question = "游戏启动失败或报错怎么办？",
            steps = listOf(
                "1. 我们提供包括HoShiMi、NSZ格式的游戏转区，不同格式支持的转区类型如下：",
                "游戏名称最后有[GCT]标签或带有Local标签的游戏支持HoShiMi转区。",
                "游戏名称最后有[nsz]标签的游戏支持NSZ转区。",
                "2. 如果打开游戏后界面卡在加载画面大约一分钟后报错，表面加载游戏成功，因为无法模拟270项联机认证，所以不能在线游玩。",
            )
        )
    }
}

@Composable
private fun FAQVirtualDriveSection() {
    HelpSection(title = "虚拟光驱") {
        // Each section holds one HelpItem whose steps are shown as given; the numbering lives
        // inside the strings, so adding or removing a step means renumbering the text by hand.
        HelpItem(
            question = "如何使用 WinCDEmu 打开.cue、.iso等类型的文件？",
            steps = listOf(
                "1. 下载并安装 WinCDEmu 虚拟光驱",
                "2. 右键点击.cue、.iso等文件",
                "3. 选择「Mount image」选项",
                "4. 系统会自动挂载为虚拟光驱",
                "5. 打开「此电脑」即可访问游戏文件"
            )
        )
    }
}

@Composable
private fun FAQInstallationSection() {
    HelpSection(title = "镜像文件安装") {
        HelpItem(
            question = "nsz格式镜像文件如何安装？",
            steps = listOf(
                "1. 下载 M3loader 工具",
                "2. 将 nsz 格式游戏文件放到对应目录",
                "3. 运行 M3loader 程序",
                "4. 根据界面提示选择安装",
                "5. 等待安装完成"
            )
        )
    }
}

@Composable
private fun FAQPaymentSection() {
    HelpSection(title = "支付与会员问题") {
        HelpItem(
            question = "支付成功但会员还未开通？",
            steps = listOf(
                "1. 支付后系统会自动处理，但可能有轻微延迟",
                "2. 请耐心等待 1-2 分钟后刷新页面",
                "3. 如果长时间未开通，请重新登录 APP",
                "4. 或联系客服提供订单号进行核实",
                "5. 客服会第一时间处理并为您开通"
            )
        )
    }
}
