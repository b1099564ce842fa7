/*
 * Holds four fixed help-page bodies as `@Composable` lambdas. Each lambda emits a run of sibling
 * UI calls with Chinese text that guide a user through an Android game emulator. Most follow the
 * same shape: an intro `InfoAlert`, numbered install steps, a `SuccessAlertWithLink`, numbered
 * import steps, and then `BulletItem` lists, `EngineCard` entries or `ExpandableFAQItem` entries.
 * The lambdas share no state and take no parameters. Each is a `val` on an `object`, so it is
 * built once when the object is first accessed and the same instance is reused on every
 * recomposition. None of them wraps its children in a layout container, so how the children stack
 * depends on the scope that invokes the lambda.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsHelpGameTools {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$491957258`: @Composable () -> Unit =
        {
            InfoAlert(
                title = "什么是ONS？",
                content = "ONScripter是一个开源的视觉小说游戏引擎，可以运行使用NScripter引擎制作的游戏。安卓版叫ONScripter-Plus或ONScripter-Android。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("下载与安装")

            listOf(
                "下载模拟器" to "下载ONScripter Plus或ONScripter-Android APK文件。",
                "安装应用" to "安装下载的APK文件，并授予必要的存储权限。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            SuccessAlertWithLink(
                title = "下载地址",
                linkText = "GitHub 官方下载 →",
                linkUrl = "https://github.com/sample-porter/ONScripter-EN/releases",
                content = "ONScripter-EN 可从 GitHub 官方发布页直接下载，或在本站工具区下载。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("游戏导入教程")

            listOf(
                "准备游戏文件" to "解压游戏到：内部存储/ons/ 文件夹（不同版本可能路径不同，请参考模拟器说明）。",
                "检查游戏结构" to "确保游戏文件夹包含「0.txt」或「nscript.dat」等脚本文件。",
                "启动游戏" to "打开ONScripter，选择游戏文件夹，即可开始游玩。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("支持的游戏类型")

            listOf(
                "NScripter引擎制作的视觉小说",
                "ONScripter移植的游戏",
                "部分同人游戏和免费AVG游戏"
            ).forEach { BulletItem(it) }

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("注意事项")

            listOf(
                "不同版本的ONS模拟器支持的功能略有不同",
                "部分游戏可能需要额外的字体文件",
                "推荐使用ONScripter Plus，兼容性更好"
            ).forEach { BulletItem(it) }
        }

    /**
     * This body starts with `HotBadge` and a 12.dp gap before the intro, which the first body
     * lacks. The intro content is two string literals joined with `+` into one argument. The
     * install list has three pairs numbered 1 to 3, and the import list has four pairs numbered 1
     * to 4, both through `index + 1`. Instead of bullets, it ends with four `ExpandableFAQItem`
     * calls. These appear in call order, each with only a question and an answer, and with no
     * spacer between them, so any gap between entries comes from `ExpandableFAQItem` itself.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1810912205`: @Composable () -> Unit =
        {
            HotBadge()

            Spacer(modifier = Modifier.height(12.dp))

            InfoAlert(
                title = "什么是Kirikiroid？",
                content = "Kirikiroid是安卓平台上的吉里吉里（KiriKiri）游戏引擎模拟器，" +
                    "可以在手机上运行大部分使用吉里吉里引擎开发的视觉小说和AVG游戏。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("下载与安装")

            listOf(
                "下载模拟器" to "下载kirikiroid2模拟器APK文件。推荐下载最新版本以获得更好的兼容性。",
                "安装APK" to "下载完成后，点击APK文件进行安装。如果提示「禁止安装未知应用」，需要在设置中允许安装未知来源的应用。",
                "授予权限" to "首次打开时，需要授予存储权限，请选择「允许」。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            SuccessAlertWithLink(
                title = "下载地址",
                linkText = "GitHub 官方下载 →",
                linkUrl = "https://github.com/sample-author/Kirikiroid2/releases",
                content = "Kirikiroid2 可从 GitHub 官方发布页直接下载，或在本站工具区下载。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("游戏导入教程")

            listOf(
                "准备游戏文件" to "下载并解压吉里吉里游戏到手机存储（建议路径：内部存储/Games/游戏名/）。",
                "打开模拟器" to "运行kirikiroid2，点击右上角的「+」按钮或「选择游戏」。",
                "选择游戏目录" to "浏览到游戏所在文件夹，选择包含「data.xp3」或游戏主程序的文件夹。",
                "开始游戏" to "选择后会自动添加到游戏列表，点击即可开始游玩。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("常见问题")

            ExpandableFAQItem(
                question = "游戏无法启动",
                answer = "检查游戏文件是否完整，特别是data.xp3文件。某些游戏可能需要特定版本的模拟器。"
            )

            ExpandableFAQItem(
                question = "游戏运行卡顿",
                answer = "在设置中降低分辨率或关闭某些特效。关闭其他后台应用以释放内存。"
            )

            ExpandableFAQItem(
                question = "文字乱码",
                answer = "确保游戏文件使用UTF-8编码，或在模拟器设置中调整字体和编码选项。"
            )

            ExpandableFAQItem(
                question = "无法保存进度",
                answer = "检查是否授予了存储权限。某些游戏需要在存档文件夹（savedata）手动创建。"
            )
        }

    /**
     * After the intro, this body lists three `EngineCard` calls separated by 8.dp spacers. Only
     * the first passes `downloadText`. Because the other two compile without it, that parameter
     * must have a default value, and any change to that default affects those two cards. A
     * four-step list numbered 1 to 4 follows, then one link alert and three `ExpandableFAQItem`
     * entries. Unlike the other bodies, this one has a single numbered list, so its link alert
     * comes after the steps instead of between install and import steps.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$181667317`: @Composable () -> Unit =
        {
            InfoAlert(
                title = "说明",
                content = "RPG Maker系列引擎是非常流行的游戏制作工具，" +
                    "很多独立游戏和同人游戏都使用这个引擎。安卓上可以通过专用模拟器来运行。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("主要RPG游戏引擎")

            EngineCard(
                title = "RPG Maker XP/VX/VX Ace",
                description = "使用EasyRPG Player模拟器运行。支持大部分RPG Maker 2000/2003游戏。",
                downloadText = "下载 EasyRPG"
            )

            Spacer(modifier = Modifier.height(8.dp))

            EngineCard(
                title = "RPG Maker MV/MZ",
                description = "使用joiPlay模拟器运行（见下一节）。这两个版本基于HTML5，兼容性更好。"
            )

            Spacer(modifier = Modifier.height(8.dp))

            EngineCard(
                title = "Wolf RPG Editor",
                description = "日本流行的RPG制作工具，需要使用Wolf RPG Editor Player for Android。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("EasyRPG Player 使用教程")

            listOf(
                "安装模拟器" to "从官网或应用商店下载安装EasyRPG Player。",
                "准备游戏文件" to "解压RPG Maker游戏到：内部存储/easyrpg/games/游戏名/ 文件夹。",
                "检查游戏文件" to "确保游戏文件夹包含RPG_RT.exe、RPG_RT.ini等文件。",
                "运行游戏" to "打开EasyRPG Player，会自动扫描games文件夹，选择游戏即可开始。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            SuccessAlertWithLink(
                title = "下载地址",
                linkText = "EasyRPG 官网下载 →",
                linkUrl = "https://easyrpg.org/downloads/",
                content = "EasyRPG Player 可从官网直接下载，或在本站工具区下载。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("常见问题")

            ExpandableFAQItem(
                question = "游戏黑屏或无法启动",
                answer = "检查游戏引擎版本是否匹配。RPG Maker XP/VX/VX Ace游戏需要额外的RTP运行库。"
            )

            ExpandableFAQItem(
                question = "音乐/音效无法播放",
                answer = "某些游戏使用了MIDI音乐，需要下载额外的音源文件。"
            )

            ExpandableFAQItem(
                question = "画面显示不全",
                answer = "在设置中调整缩放模式和分辨率。"
            )
        }

    /**
     * This body starts with `RecommendBadge` and the same 12.dp gap as the badge body above. It is
     * the longest of the four. It has three install steps (1 to 3) and five import steps (1 to 5),
     * both numbered with `index + 1`. These are followed by four `EngineCard` calls, none passing
     * `downloadText`, so all four take its default. Then come five `BulletItem` tips and four
     * `ExpandableFAQItem` entries. Sections keep the 16.dp gap, and cards keep the 8.dp gap.
     * Several strings contain an apostrophe, which needs no escaping inside Kotlin double-quoted
     * literals.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-1256958106`: @Composable () -> Unit =
        {
            RecommendBadge()

            Spacer(modifier = Modifier.height(12.dp))

            InfoAlert(
                title = "什么是JoiPlay？",
                content = "JoiPlay是一款功能强大的多引擎游戏模拟器，支持Ren'Py、RPG Maker MV/MZ、" +
                    "TyranoBuilder、Flash等多种游戏引擎，是安卓平台最全能的AVG/RPG游戏模拟器。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("下载与安装")

            listOf(
                "下载JoiPlay主程序" to "从Google Play商店或官网下载JoiPlay APK。",
                "下载游戏插件" to "根据游戏类型下载对应插件：RPG Maker Plugin、Ren'Py Plugin、TyranoBuilder Plugin等。",
                "安装所有文件" to "先安装JoiPlay主程序，然后安装需要的插件。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            SuccessAlertWithLink(
                title = "下载地址",
                linkText = "JoiPlay 官网下载 →",
                linkUrl = "https://joiplay.net/",
                content = "JoiPlay 可从官网直接下载，或在本站工具区下载。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("游戏导入教程")

            listOf(
                "准备游戏文件" to "解压游戏到内部存储的任意文件夹（建议：内部存储/Games/游戏名/）。",
                "打开JoiPlay" to "运行JoiPlay，点击右下角的「+」按钮添加游戏。",
                "选择游戏文件夹" to "浏览到游戏所在文件夹，JoiPlay会自动识别游戏引擎。",
                "配置游戏信息" to "可以自定义游戏名称、图标，然后点击「添加」。",
                "开始游戏" to "在JoiPlay主界面点击游戏图标即可启动。"
            ).forEachIndexed { index, (stepTitle, stepContent) ->
                UpgradeStepItem(
                    stepNumber = index + 1,
                    title = stepTitle,
                    content = stepContent
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("支持的游戏引擎")

            EngineCard(
                title = "Ren'Py",
                description = "需要Ren'Py Plugin。支持大部分Ren'Py游戏，包括欧美AVG和视觉小说。"
            )

            Spacer(modifier = Modifier.height(8.dp))

            EngineCard(
                title = "RPG Maker MV/MZ",
                description = "需要RPG Maker Plugin。支持HTML5版本的RPG Maker游戏。"
            )

            Spacer(modifier = Modifier.height(8.dp))

            EngineCard(
                title = "TyranoBuilder",
                description = "需要TyranoBuilder Plugin。支持使用TyranoBuilder引擎的日系AVG。"
            )

            Spacer(modifier = Modifier.height(8.dp))

            EngineCard(
                title = "Flash游戏",
                description = "部分Flash游戏可以通过JoiPlay运行（需要Flash Plugin）。"
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("进阶技巧")

            listOf(
                "在设置中可以调整渲染器、性能模式等选项",
                "支持手柄和键盘控制",
                "可以自定义虚拟按键布局",
                "支持游戏修改和Mod加载",
                "可以调整画面比例和分辨率"
            ).forEach { BulletItem(it) }

            Spacer(modifier = Modifier.height(16.dp))

            SubSectionTitle("常见问题")

            ExpandableFAQItem(
                question = "游戏无法识别",
                answer = "确保已安装对应的游戏引擎插件。检查游戏文件是否完整。"
            )

            ExpandableFAQItem(
                question = "游戏闪退或卡顿",
                answer = "在JoiPlay设置中切换渲染器（OpenGL/Vulkan/Software），降低画质或分辨率。"
            )

            ExpandableFAQItem(
                question = "中文显示乱码",
                answer = "在游戏设置中更换字体，或在JoiPlay设置中启用自定义字体。"
            )

            ExpandableFAQItem(
                question = "触控操作不方便",
                answer = "使用虚拟按键或连接蓝牙手柄/键盘。"
            )
        }
}
