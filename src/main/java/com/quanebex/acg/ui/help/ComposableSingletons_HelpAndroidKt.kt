/*
 * Supplies fixed help-screen section bodies as parameterless `@Composable` lambdas. Each lambda
 * emits alerts, headings, step or bullet rows, cards and images built from hard-coded Chinese text
 * and drawable resources, with `Spacer` gaps in between. The lambdas share no state and do not
 * call one another, so a caller can use any of them on its own and in any order. Because they are
 * `val`s in an `object`, each lambda instance is created once and the same reference is passed on
 * every recomposition. Row order on screen always follows the order of the literal lists and calls
 * below.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.R

// Static section bodies shown on the Android help screen.
internal object ComposableSingletonsHelpAndroid {
    /**
     * Builds the direct-download section as a badge, a success alert, three titled benefit rows,
     * four numbered steps and a closing warning. The steps are numbered with `forEachIndexed` and
     * `index + 1`, so the four pairs show as 1 through 4. Inserting a pair renumbers every row
     * after it automatically.
     */
    internal val `lambda$-589062251`: @Composable () -> Unit = {
        ImportantBadge()
        Spacer(modifier = Modifier.height(12.dp))
        SuccessAlert(title = "使用本APP下载更便捷", content = "如果您使用本应用内置的直链下载功能，文件将自动保存并处理，大大简化了操作步骤。")
        Spacer(modifier = Modifier.height(16.dp))
        SubSectionTitle("直链下载特点")
        for ((title, description) in listOf("下载位置" to "文件自动保存到：内部存储/Download/乐玩坊/ 文件夹", "自动重命名" to "APP已自动将文件后缀修改为 .7z 格式，无需手动修改", "一键解压" to "可以直接使用ZArchiver打开并输入密码解压")) {
            // Each `Pair` is destructured into `title` and `description`, with the left string as
            // the heading. The three rows appear in list order.
            BenefitItem(title = title, content = description)
        }
        Spacer(modifier = Modifier.height(16.dp))
        SubSectionTitle("直链下载解压步骤")
        listOf(
            "找到下载文件" to "打开ZArchiver，进入「内部存储/Download/乐玩坊/」文件夹，找到已下载的 .7z 文件。",
            "第一次解压" to "点击该 .7z 文件，选择「解压到当前文件夹」或「解压到...」，输入解压密码（通常是 unpack.example 或 unpack-alt.example）。",
            "处理第二层压缩" to "解压后会得到一个没有后缀或后缀异常的文件。长按该文件，选择「重命名」，将后缀改为 .7z",
            "第二次解压" to "再次点击重命名后的 .7z 文件，输入相同的解压密码进行解压，即可得到游戏本体。"
        ).forEachIndexed { index, (title, content) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = content)
        }
        Spacer(modifier = Modifier.height(12.dp))
        WarningAlert("重要提示", "游戏采用双重压缩保护，必须解压两次才能得到游戏文件。第一次解压后的文件需要手动修改后缀为 .7z，然后再次解压。")
    }
    /**
     * Shows nine tutorial images in call order, each with a caption. The circled numeral in each
     * caption is typed by hand and is not tied to the drawable name; for example, the first image
     * uses the `step2` resource under caption ①. Reordering the calls therefore means renumbering
     * the captions by hand.
     */
    internal val `lambda$633342407`: @Composable () -> Unit = {
        InfoAlert("跟着图走", "以下为下载到解压的完整图示流程，照着操作即可。")
        Spacer(modifier = Modifier.height(8.dp))
        TutorialImage(R.drawable.help_tutorial_step2_select_download, "① 在详情页点「下载」选择线路")
        TutorialImage(R.drawable.help_tutorial_step1_download_path, "② 文件保存到「内部存储/Download/乐玩坊/」")
        TutorialImage(R.drawable.help_tutorial_step3_file_manager, "③ 用 ZArchiver 打开该目录")
        TutorialImage(R.drawable.help_tutorial_step4_find_file, "④ 找到下载的文件")
        TutorialImage(R.drawable.help_tutorial_step4_rename_menu, "⑤ 长按文件 →「重命名」")
        TutorialImage(R.drawable.help_tutorial_step5_rename_7z, "⑥ 把后缀改为 .7z")
        TutorialImage(R.drawable.help_tutorial_step6_extract_location, "⑦ 选择解压位置")
        TutorialImage(R.drawable.help_tutorial_step7_enter_password, "⑧ 输入解压密码（unpack.example 或 unpack-alt.example）")
        TutorialImage(R.drawable.help_tutorial_step8_double_extract, "⑨ 二次解压，得到游戏本体")
    }
    /**
     * Builds the alternative-download section: an intro alert, three method cards each with an
     * emoji icon string, and a bulleted list of precautions. The cards are 8dp apart, while 16dp
     * gaps separate the larger blocks.
     */
    internal val `lambda$-2055563660`: @Composable () -> Unit = {
        InfoAlert("推荐的下载方式", "除了使用本APP直链下载外，您也可以选择以下网盘下载方式。")
        Spacer(modifier = Modifier.height(16.dp))
        DownloadMethodCard(title = "使用百度网盘", description = "安装百度网盘APP，登录后保存分享链接到网盘，然后在APP中下载。下载速度稳定，支持断点续传。", icon = "📦")
        Spacer(modifier = Modifier.height(8.dp))
        DownloadMethodCard(title = "使用阿里云盘", description = "安装阿里云盘APP，登录后保存分享链接，下载速度快且无限速。", icon = "☁️")
        Spacer(modifier = Modifier.height(8.dp))
        DownloadMethodCard(title = "使用浏览器直接下载", description = "部分小文件可以直接用浏览器下载，但大文件可能会因网络问题中断。", icon = "🌐")
        Spacer(modifier = Modifier.height(16.dp))
        SubSectionTitle("下载注意事项")
        for (content in listOf("确保手机有足够的存储空间（建议至少5GB以上剩余空间）", "使用WiFi网络下载，避免消耗大量流量", "下载过程中不要退出APP或关闭屏幕太久", "下载完成后不要删除压缩包，解压时需要用到")) {
            // Emits one `BulletItem` per string, in list order. An empty list would leave the
            // subsection title with no rows beneath it.
            BulletItem(text = content)
        }
    }
    /**
     * Builds the install section: an intro alert, three numbered setup steps (1 to 3 via `index +
     * 1`) and a closing success alert. The steps are written as a single inline `listOf` chain.
     */
    internal val `lambda$733709492`: @Composable () -> Unit = {
        InfoAlert(title = "ZArchiver 是什么？", content = "ZArchiver是安卓平台最好用的免费解压软件，支持ZIP、RAR、7Z等所有常见压缩格式。")
        Spacer(modifier = Modifier.height(16.dp))
        SubSectionTitle("下载与安装")
        listOf("下载ZArchiver" to "在应用商店（如华为应用市场、小米应用商店、Google Play等）搜索\"ZArchiver\"并下载安装。", "安装并打开" to "安装完成后打开ZArchiver，首次打开会请求存储权限，请选择「允许」。", "授予完整权限" to "安卓11及以上系统需要授予「所有文件访问权限」才能正常解压。").forEachIndexed { index, (title, content) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = content)
        }
        Spacer(modifier = Modifier.height(8.dp))
        SuccessAlert(title = "下载地址", content = "Google Play 搜索 \"ZArchiver\" 或在各大应用商店下载")
    }
    /**
     * Lists six extraction steps with no leading alert or title, so this section opens directly on
     * step 1. Numbering runs 1 to 6 from `index + 1`. A warning about the second extraction
     * follows an 12dp gap.
     */
    internal val `lambda$96256190`: @Composable () -> Unit = {
        listOf("找到下载的文件" to "打开ZArchiver，导航到下载文件所在的文件夹（通常在\"Download\"或网盘APP的文件夹中）。", "长按压缩包文件" to "找到游戏压缩包（.zip、.rar、.7z等），长按该文件。", "选择解压选项" to "在弹出的菜单中选择「解压到...」或「解压到当前文件夹」。", "选择解压路径" to "建议解压到「内部存储/Games/」文件夹，方便管理。如果该文件夹不存在，可以新建。", "输入解压密码" to "如果提示需要密码，输入资源页面提供的密码（通常是 unpack.example 或 unpack-alt.example）。", "等待解压完成" to "根据文件大小，解压可能需要几分钟到十几分钟。解压过程中请勿退出APP。").forEachIndexed { index, (title, content) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = content)
        }
        Spacer(modifier = Modifier.height(12.dp))
        WarningAlert("双重压缩说明", "为了保护资源，文件采用了双重压缩。解压后会出现一个相同的压缩文件（或无后缀文件），需要手动修改后缀为 .7z，然后再次解压。")
    }
    /**
     * Builds the multi-volume section as an intro alert followed by three numbered steps, 1 to 3.
     * Nothing follows the last step.
     */
    internal val `lambda$619799531`: @Composable () -> Unit = {
        InfoAlert("什么是分卷压缩？", "大型游戏文件可能被分成多个压缩包（如 xxx.part1.rar, xxx.part2.rar...），需要全部下载后才能解压。")
        Spacer(modifier = Modifier.height(16.dp))
        listOf("确保所有分卷已下载" to "如果游戏被分成多个文件（如xxx.part1.rar, xxx.part2.rar...），必须全部下载完成。", "将所有分卷放在同一文件夹" to "确保所有.part文件都在同一个文件夹内，不要分散存放。", "只需解压第一个分卷" to "长按 .part1 文件并选择解压，ZArchiver会自动识别并处理其他分卷。").forEachIndexed { index, (title, content) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = content)
        }
    }
    /**
     * Shows one path card per download source, and each card takes a list of one or two paths.
     * Only the first card passes `highlight = true`; the others leave `highlight` at its default.
     * A titled list of three search tips follows the cards.
     */
    internal val `lambda$-1098937453`: @Composable () -> Unit = {
        InfoAlert("找不到下载的文件？", "不同的网盘APP下载文件的默认保存位置不同，以下是常见网盘的默认路径。")
        Spacer(modifier = Modifier.height(16.dp))
        CloudPathCard(title = "乐玩坊APP直链下载", paths = listOf("/内部存储/Download/乐玩坊/"), highlight = true)
        Spacer(modifier = Modifier.height(8.dp))
        CloudPathCard(title = "百度网盘", paths = listOf("/内部存储/BaiduNetdisk/", "/Android/data/com.baidu.netdisk/files/downloads/"))
        Spacer(modifier = Modifier.height(8.dp))
        CloudPathCard(title = "阿里云盘", paths = listOf("/内部存储/aliyunpan/", "/Android/data/com.alicloud.databox/files/"))
        Spacer(modifier = Modifier.height(8.dp))
        CloudPathCard(title = "夸克网盘", paths = listOf("/内部存储/quark/download/", "/Android/data/com.quark.browser/files/"))
        Spacer(modifier = Modifier.height(8.dp))
        CloudPathCard(title = "迅雷", paths = listOf("/内部存储/Android/data/com.xunlei.downloadprovider/files/"))
        Spacer(modifier = Modifier.height(8.dp))
        CloudPathCard(title = "浏览器下载", paths = listOf("/内部存储/Download/", "/内部存储/下载/"))
        Spacer(modifier = Modifier.height(16.dp))
        SubSectionTitle("如何查找文件")
        for ((title, description) in listOf("使用ZArchiver查找" to "打开ZArchiver，点击左上角菜单按钮，选择「存储」或「内部存储」，然后根据上面的路径逐级进入文件夹。", "使用文件管理器" to "打开手机自带的文件管理器，搜索文件名，或按照上面的路径查找。", "在网盘APP中查看" to "打开网盘APP，进入「传输列表」或「下载管理」，点击已下载文件旁的「文件夹」图标可以直接跳转。")) {
            // Uses the same `Pair` destructuring as the benefit rows in the direct-download
            // section, with the left string as the heading.
            BenefitItem(title = title, content = description)
        }
    }
    /**
     * Builds the troubleshooting section: an intro alert, seven `ExpandableFAQItem` entries placed
     * with no spacers between them, and a closing success alert. Each answer uses `\n` to split a
     * cause line from a remedy line. The final alert uses `\n\n` to leave a blank line before its
     * summary.
     */
    internal val `lambda$-1711443594`: @Composable () -> Unit = {
        InfoAlert("遇到问题？", "以下是解压过程中常见的问题及解决方法。")
        Spacer(modifier = Modifier.height(16.dp))
        ExpandableFAQItem(question = "提示「CRC错误」或「文件损坏」", answer = "原因：文件下载不完整。\n解决：重新下载该文件，确保下载完成（文件大小与网页显示一致）。")
        ExpandableFAQItem(question = "提示「磁盘空间不足」", answer = "原因：手机存储空间不够。\n解决：清理手机存储空间，删除不必要的照片、视频、APP等，建议至少保留5GB以上空间。")
        ExpandableFAQItem(question = "提示「无法打开压缩包」", answer = "原因：文件格式不支持或文件损坏。\n解决：确认是否使用最新版ZArchiver，如果是7z或RAR5格式可能需要更新APP。")
        ExpandableFAQItem(question = "解压后找不到文件", answer = "原因：解压到了未知位置。\n解决：在ZArchiver中重新解压，这次选择「解压到...」并选择一个容易找到的位置（如内部存储/Games/）。")
        ExpandableFAQItem(question = "解压速度很慢", answer = "原因：手机性能不足或文件太大。\n解决：关闭其他APP，保持充电状态，耐心等待。大型游戏（10GB+）可能需要20-30分钟。")
        ExpandableFAQItem(question = "提示需要密码", answer = "原因：压缩包加密。\n解决：密码通常在下载页面说明中，常见密码为 unpack.example 或 unpack-alt.example（请查看资源详情页）。")
        ExpandableFAQItem(question = "第二层文件无法解压", answer = "原因：第一次解压后的文件后缀不正确。\n解决：长按该文件，选择「重命名」，将文件后缀修改为 .7z，然后再次尝试解压。")
        Spacer(modifier = Modifier.height(16.dp))
        SuccessAlert(title = "完成！", content = "按照以上步骤操作，您就可以成功在安卓手机上下载并解压游戏了。\n\n记住关键点：使用APP直链下载已自动重命名为.7z，输入正确密码，需要解压两次。")
    }
}
