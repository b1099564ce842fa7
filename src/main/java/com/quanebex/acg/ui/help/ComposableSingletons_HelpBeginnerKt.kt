/*
 * Holds the beginner help sections as composable lambdas, each drawing a fixed run of help text.
 * Every lambda starts with an alert box. It then alternates section titles with item rows built by
 * iterating literal lists, with fixed-height spacers between them. The lambdas take no parameters
 * and read no state, so each call emits the same elements in source order. The alert and row
 * composables they call are referenced from this package, and the caller decides where and in what
 * container the sections appear.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The members are internal var, so code in the module may replace a section's lambda with another
 * of the same type. Each lambda holds only its own content and none refers to another.
 */
internal object ComposableSingletonsHelpBeginner {
    /**
     * Describes the platform with a success alert, a list of title-description pairs drawn as
     * benefit rows, and a list of plain bullet strings. Pairs are destructured in the forEach
     * lambda, so the first element becomes the row title and the second its content.
     */
    internal var appIntroContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.SuccessAlert(
            title = "X游社是什么？",
            content = "X游社是一个专注于ACG（动画、漫画、游戏）内容的综合平台，为用户提供高质量的游戏、小说、漫画等资源。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "平台特色")

        listOf(
            "丰富资源" to "涵盖游戏、小说、漫画等多种ACG内容",
            "高速下载" to "支持APP内直链下载，自动处理文件格式",
            "会员权益" to "会员享受更多下载特权和专属内容",
            "客服支持" to "完善的工单系统，问题反馈更便捷",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "主要功能")

        listOf(
            "游戏下载 - 提供各类PC游戏、安卓游戏资源",
            "小说阅读 - 在线阅读或下载轻小说、网络小说",
            "漫画浏览 - 在线浏览或下载漫画资源",
            "收藏管理 - 收藏喜欢的内容，方便下次查看",
            "下载管理 - 统一管理所有下载任务",
        ).forEach { BulletItem(it) }
    }

    /**
     * Registration and sign-in help. The email steps use forEachIndexed with index + 1 so
     * numbering starts at one: the sixth pair, at index 5, shows as step 6. The password-reset
     * list restarts at 1 because it is a separate list with its own indices. The 12.dp spacer
     * after the third-party alert is smaller than the 16.dp gaps between sections, keeping that
     * alert closer to the rows it introduces.
     */
    internal var authContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.InfoAlert(
            title = "首次使用需要注册",
            content = "注册账号后可以使用收藏、下载管理、购买等功能。支持邮箱注册和第三方快速登录。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "方式一：邮箱注册")

        listOf(
            "打开应用" to "点击底部导航栏「我的」进入个人中心",
            "进入登录页" to "点击「登录」按钮进入登录页面",
            "选择注册" to "点击「还没有账号？立即注册」进入注册页面",
            "填写信息" to "输入用户名、邮箱地址和密码",
            "获取验证码" to "点击「发送验证码」，前往邮箱查收验证码",
            "完成注册" to "输入验证码，点击「注册」完成账号创建",
        ).forEachIndexed { index, (title, desc) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "方式二：第三方快速登录")

        com.quanebex.acg.ui.help.SuccessAlert(
            title = "一键登录/注册",
            content = "使用 Google、Microsoft 或 Telegram 账号可以快速登录。首次使用将自动创建账号，无需额外注册。",
        )

        Spacer(modifier = Modifier.height(12.dp))

        listOf(
            "Google 登录" to "点击「使用 Google 继续」，选择您的 Google 账号授权登录",
            "Microsoft 登录" to "点击「使用 Microsoft 继续」，使用微软账号授权登录",
            "Telegram 登录" to "点击 Telegram 图标，通过 Telegram 机器人验证登录",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "忘记密码？")

        listOf(
            "在登录页面点击「忘记密码？」",
            "输入注册时使用的邮箱地址",
            "点击「发送验证码」并查收邮件",
            "输入验证码和新密码，完成重置",
        ).forEachIndexed { index, step ->
            NumberedStepItem(stepNumber = index + 1, content = step)
        }
    }

    /**
     * Account-center help: six benefit rows for the profile entries, then a success alert about
     * membership. That alert points readers to another help section by its displayed name, so
     * renaming that section would leave this text stale.
     */
    internal var profileContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.InfoAlert(
            title = "管理您的账号",
            content = "登录后点击底部导航栏「我的」进入个人中心，这里集中了您的所有账号相关功能。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "功能入口说明")

        listOf(
            "收藏" to "查看您收藏的游戏、小说、漫画等内容，点击可快速跳转到详情页",
            "点赞" to "查看您点赞过的内容列表",
            "已购买" to "查看您购买过的资源，已购买的内容可以重复下载",
            "支付记录" to "查看所有充值和消费记录，包括充值金额、购买详情等",
            "下载管理" to "管理所有下载任务，查看下载进度、已完成的下载文件",
            "充值中心" to "为账户充值，支持多种支付方式",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "会员权益")

        com.quanebex.acg.ui.help.SuccessAlert(
            title = "升级会员享更多权益",
            content = "会员可享受免费下载特定资源、专属内容、优先客服等权益。详细说明请查看「帮助中心」→「会员说明」。",
        )
    }

    /**
     * Ticket help: numbered steps built the same way as in authContent, then bullet strings for
     * ticket management, then a closing warning alert. The image limit and reply time in the text
     * are literal wording and are not read from any setting, so a change to those rules needs this
     * text edited by hand.
     */
    internal var ticketContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.InfoAlert(
            title = "遇到问题？提交工单",
            content = "如果您在使用过程中遇到任何问题（如下载失败、资源缺失、账号问题等），可以通过工单系统联系客服。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "如何提交工单")

        listOf(
            "进入工单页面" to "在「我的」页面点击右上角客服图标，或在资源详情页点击「反馈问题」",
            "创建新工单" to "点击「创建工单」按钮开始新的反馈",
            "填写标题" to "简洁描述您遇到的问题，如「游戏无法启动」「下载链接失效」等",
            "详细描述" to "详细说明问题情况，包括操作步骤、错误提示等，描述越详细越有助于解决",
            "上传截图" to "可以上传相关截图帮助客服了解问题（最多5张图片）",
            "提交等待" to "提交后等待客服回复，您会在工单列表中看到处理进度",
        ).forEachIndexed { index, (title, desc) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "工单管理")

        listOf(
            "查看工单 - 在工单列表可以查看所有已提交的工单及处理状态",
            "工单状态 - 开启（等待处理）、处理中（客服已接单）、已关闭（问题已解决）",
            "回复工单 - 点击工单可查看详情并继续与客服对话",
            "关闭工单 - 问题解决后工单会被关闭，您也可以主动关闭",
        ).forEach { BulletItem(it) }

        Spacer(modifier = Modifier.height(12.dp))

        com.quanebex.acg.ui.help.WarningAlert(
            title = "温馨提示",
            content = "提交工单前请先查看「常见问题」，很多问题都有现成的解决方案。客服处理时间通常为24小时内，请耐心等待。",
        )
    }

    /**
     * Settings help in three titled groups. The first two groups use title-description pairs as
     * benefit rows. The last group uses bullet strings, in which the title and description are
     * joined by a dash inside one string rather than passed separately.
     */
    internal var settingsContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.InfoAlert(
            title = "个性化您的应用",
            content = "在「我的」→「设置」中可以调整应用的各项配置，让使用体验更符合您的习惯。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "显示设置")

        listOf(
            "深色模式" to "支持跟随系统、始终开启、始终关闭三种模式，保护您的眼睛",
            "紧凑横幅" to "开启后首页横幅显示更紧凑，节省屏幕空间",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "存储与更新")

        listOf(
            "清理缓存" to "清除应用缓存的图片和数据，释放存储空间。清理后图片需要重新加载",
            "检查更新" to "检查是否有新版本可用，建议保持最新版本以获得最佳体验和新功能",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "其他设置")

        listOf(
            "隐私政策 - 查看应用的隐私保护政策",
            "服务条款 - 查看使用条款和用户协议",
            "关于 - 查看当前应用版本信息",
        ).forEach { BulletItem(it) }
    }

    /**
     * The longest section, covering browsing, downloading and interaction. The download folder
     * named in the success alert is literal text and is not tied to any storage code. The final
     * warning alert packs several entries into one content string with \n and bullet characters,
     * so those line breaks come from the string itself rather than from separate rows.
     */
    internal var contentBrowsingContent: @Composable () -> Unit = {
        com.quanebex.acg.ui.help.InfoAlert(
            title = "海量资源等您探索",
            content = "应用提供游戏、小说、漫画等多种内容，您可以通过首页推荐、分类筛选、搜索等方式找到感兴趣的资源。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "浏览内容")

        listOf(
            "首页推荐" to "首页展示精选推荐、最新更新、热门资源等",
            "分类筛选" to "点击分类标签可按类型、标签等条件筛选内容",
            "搜索功能" to "点击搜索图标，输入关键词快速查找资源",
            "详情页面" to "点击资源卡片进入详情页，查看简介、截图、下载链接等",
        ).forEach { (title, desc) ->
            BenefitItem(title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "下载资源")

        listOf(
            "进入详情页" to "找到想要的资源，点击进入详情页面",
            "查看下载选项" to "滚动到下载区域，查看可用的下载线路",
            "选择下载方式" to "APP直链下载（推荐）或网盘下载",
            "等待下载完成" to "在「下载管理」中查看下载进度",
            "解压安装" to "下载完成后按照「安卓教程」或「常见问题」中的说明操作",
        ).forEachIndexed { index, (title, desc) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        com.quanebex.acg.ui.help.SuccessAlert(
            title = "使用APP直链下载更便捷",
            content = "使用应用内置的直链下载功能，文件会自动保存到「内部存储/Download/X游社/」，并自动处理文件格式，省去手动操作。详细教程请查看「安卓教程」。",
        )

        Spacer(modifier = Modifier.height(16.dp))

        SubSectionTitle(title = "收藏与互动")

        listOf(
            "收藏内容 - 点击详情页的收藏按钮，将内容添加到收藏夹",
            "点赞支持 - 为喜欢的内容点赞，支持创作者",
            "查看评论 - 在详情页查看其他用户的评论和评价",
        ).forEach { BulletItem(it) }

        Spacer(modifier = Modifier.height(16.dp))

        com.quanebex.acg.ui.help.WarningAlert(
            title = "更多帮助",
            content = "如需了解更多，请查看：\n• 「安卓教程」- 详细的安卓解压教程\n• 「常见问题」- 游戏运行问题解决方案\n• 「会员说明」- 会员权益详情\n• 「游戏工具」- 各类游戏运行工具教程",
        )
    }
}
