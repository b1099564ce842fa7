/*
 * Builds a static Android help page about downloading and extracting game archives, as Compose
 * composables that hold no state of their own. AndroidTutorialHelpContent is the entry point: it
 * stacks an intro alert and eight private section composables in a fixed order, with 24 dp spacers
 * between them. Each section passes a title and its content to HelpSection, and fills that content
 * with InfoAlert, StepIndicator, plain Text, or the two public card helpers DownloadMethodCard and
 * CloudPathCard. Colors and text styles come from AppTheme, so a theme change restyles every
 * section, while all wording is literal strings.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanebex.acg.ui.component.Card
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Screen order is the order of the calls in the Column below. Spacers sit only between
 * neighbouring blocks, not before the first or after the last, so a new section needs its own 24
 * dp spacer on one side.
 */
@Composable
fun AndroidTutorialHelpContent() {
    // No scroll or size modifier is set here, so the Column takes its natural height and starts
    // its children at the top-start corner.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This alert sits outside any HelpSection, so it heads the page with its own title instead
        // of a section heading.
        InfoAlert(
            title = "安卓手机解压教程",
            content = "详细的安卓手机游戏下载和解压指南，帮助您轻松上手。安卓手机下载游戏后需要使用解压软件解压，推荐使用ZArchiver。"
        )

        Spacer(modifier = Modifier.height(24.dp))

        // APP直链下载说明
        AndroidAppDownloadSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 下载与解压步骤图文
        AndroidIllustratedSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 其他下载方式
        AndroidDownloadMethodsSection()

        Spacer(modifier = Modifier.height(24.dp))

        // ZArchiver解压软件
        AndroidZArchiverSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 标准解压步骤
        AndroidExtractionStepsSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 多卷压缩包解压
        AndroidMultiVolumeSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 网盘下载路径
        AndroidCloudPathsSection()

        Spacer(modifier = Modifier.height(24.dp))

        // 常见解压错误
        AndroidCommonErrorsSection()
    }
}

/**
 * Wraps a single alert in a titled section, which keeps it in step with the other sections'
 * framing.
 */
@Composable
private fun AndroidAppDownloadSection() {
    HelpSection(title = "APP直链下载说明") {
        InfoAlert(
            title = "官方APP下载通道",
            content = "如果在分享页面发现“APP直链下载”，说明本站已经为您提供了由官方团队优化的专属客户端。您可以点击下载并按照指引安装。"
        )
    }
}

@Composable
private fun AndroidIllustratedSection() {
    HelpSection(title = "图解：下载与解压步骤") {
        // spacedBy(12.dp) adds 12 dp only between the four alerts, never before the first or after
        // the last.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Step numbers exist only in the title strings, so inserting a step means editing
            // every later title by hand.
            InfoAlert(
                title = "步骤 1",
                content = "在“游戏分享”页面进入目标作品，页面中会出现“APP直链下载”（如提供）。点击下载并安装官方APP。"
            )
            InfoAlert(
                title = "步骤 2",
                content = "若未提供APP直链，请点击“百度网盘直链下载”或选择其他网盘，按默认线路完成下载。"
            )
            InfoAlert(
                title = "步骤 3",
                content = "下载完成后使用 ZArchiver 解压。若为分卷压缩包，请依次解压所有卷，保证目录结构正确。"
            )
            InfoAlert(
                title = "步骤 4",
                content = "解压完成后进入文件夹，打开 run 或 setup 脚本；若提示 App Not Installed，请使用 MT 管理器修改 run.sh 包名。"
            )
        }
    }
}

/**
 * Small label that can be reused outside this page. It has a translucent error-colored background
 * and full-strength error-colored bold text.
 */
@Composable
fun ImportantBadge() {
    // Background is applied before padding, so the 0.15-alpha tint and rounded shape cover the
    // padded area. Swapping the order would tint only the text bounds.
    Box(
        modifier = Modifier
            .background(
                color = AppTheme.colors.error.copy(alpha = 0.15f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "重要",
            style = AppTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
            color = AppTheme.colors.error
        )
    }
}

@Composable
private fun AndroidDownloadMethodsSection() {
    HelpSection(title = "其他下载方式") {
        // Like the later sections, the content starts with an 8 dp gap below the section title.
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // The icon argument carries bullet text rather than an image. The second card packs
            // two bullets into one string split by a newline.
            DownloadMethodCard(
                title = "百度网盘",
                description = "标准下载方式，支持官方客户端",
                icon = "• 官方APP优先，保持最新优化"
            )
            Spacer(modifier = Modifier.height(12.dp))
            DownloadMethodCard(
                title = "其他网盘",
                description = "根据项目页面提供",
                icon = "• 可靠性有一定差异，备用方案\n• 若提示虚拟账号，以MT管理器修改包名方式解决"
            )
        }
    }
}

/**
 * Full-width, flat, borderless card. The icon string sits on the left and a title over description
 * column sits on the right, top-aligned.
 */
@Composable
fun DownloadMethodCard(title: String, description: String, icon: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppTheme.colors.surfaceVariant,
        bordered = false,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            // The icon Text has no weight, so the Row measures it first at its natural width. Long
            // icon text therefore narrows the title and description column.
            Text(
                text = icon,
                style = AppTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) is available because this Column is inside the Row's scope. It gives the
            // column all width left after the icon and the 12 dp spacer.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors.textPrimary
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

@Composable
private fun AndroidZArchiverSection() {
    HelpSection(title = "ZArchiver 解压软件") {
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // Step numbers are literal arguments, so reordering or inserting steps means
            // renumbering the later calls.
            StepIndicator(
                step = 1,
                title = "下载方式",
                description = "提供官方渠道和第三方渠道两种获取方式"
            )

            StepIndicator(
                step = 2,
                title = "设置步骤",
                description = "安装后需要在设置中开启多项选项"
            )

            // The 12 dp gap separates the step list from the closing alert.
            Spacer(modifier = Modifier.height(12.dp))


            InfoAlert(
                title = "重要提示",
                content = "首次使用ZArchiver，必须完成上述设置步骤才能正常解压分卷压缩包（byte文件）。"
            )
        }
    }
}

@Composable
private fun AndroidExtractionStepsSection() {
    HelpSection(title = "标准解压步骤") {
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // Six numbered steps in the order the user performs them. The alert after step 6
            // follows with no spacer.
            StepIndicator(
                step = 1,
                title = "打开ZArchiver",
                description = "从应用抽屉或桌面启动ZArchiver应用程序"
            )

            StepIndicator(
                step = 2,
                title = "浏览文件位置",
                description = "导航到Download目录或游戏存放的文件夹"
            )

            StepIndicator(
                step = 3,
                title = "选择压缩包",
                description = "长按游戏压缩包，选择\"解压文件\"选项"
            )

            StepIndicator(
                step = 4,
                title = "选择解压位置",
                description = "选择解压到当前目录或其他指定位置"
            )

            StepIndicator(
                step = 5,
                title = "等待解压完成",
                description = "等待解压过程完成，通常需要几分钟时间"
            )

            StepIndicator(
                step = 6,
                title = "运行游戏",
                description = "进入解压后的游戏文件夹，找到run脚本运行"
            )

            InfoAlert(
                title = "友情提示",
                content = "解压过程中请确保应用保持在前台，避免被系统终止导致解压失败。解压后的游戏文件通常在一个新建的文件夹中。"
            )
        }
    }
}

@Composable
private fun AndroidMultiVolumeSection() {
    HelpSection(title = "多卷压缩包解压") {
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // Semibold heading introducing the three volume-handling steps below, followed by an 8
            // dp gap.
            Text(
                text = "处理分卷压缩包的方法：",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))

            StepIndicator(
                step = 1,
                title = "查找.001文件",
                description = "找到以.001结尾的第一个分卷文件"
            )

            StepIndicator(
                step = 2,
                title = "选择整个文件集",
                description = "ZArchiver会自动识别并处理所有分卷"
            )

            StepIndicator(
                step = 3,
                title = "开始解压",
                description = "选择.001文件并解压，ZArchiver会自动处理所有分卷"
            )

            Spacer(modifier = Modifier.height(8.dp))

            InfoAlert(
                title = "重要提示",
                content = "确保所有分卷文件都在同一个目录下，文件名保持原样，不要重命名！"
            )
        }
    }
}

@Composable
private fun AndroidCloudPathsSection() {
    HelpSection(title = "网盘下载路径") {
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            Text(
                text = "如果从网盘分享链接下载，文件通常位于以下路径：",
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A one-element list renders exactly one path line under the title.
            CloudPathCard(
                title = "默认下载路径",
                paths = listOf("/storage/emulated/0/Download/")
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Each of the three entries becomes its own line, in list order.
            CloudPathCard(
                title = "网盘客户端路径",
                paths = listOf(
                    "/storage/emulated/0/BaiduNetdisk/",
                    "/storage/emulated/0/miui0/",
                    "/storage/emulated/0/Android/data/内存卡/"
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "图示文件夹",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "ZArchiver常用文件夹标识：",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The legend is a single Text whose bullet lines are joined by newline characters, so
            // it wraps as one block.
            Text(
                text = "• 📁 - 文件夹\n• 📦 - 压缩包\n• ⬇️ - 下载目录",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )

            InfoAlert(
                title = "建议",
                content = "为了便于管理，建议将解压后的游戏文件移动到一个固定位置，如Android/data/内存卡/"
            )
        }
    }
}

/**
 * Shared card listing titled file-system paths. highlight defaults to false, which gives a
 * surfaceVariant background and a textPrimary title. True switches to a 0.1-alpha primary
 * background and a primary-colored title.
 */
@Composable
fun CloudPathCard(
    title: String,
    paths: List<String>,
    highlight: Boolean = false
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = if (highlight) AppTheme.colors.primary.copy(alpha = 0.1f)
        else AppTheme.colors.surfaceVariant,
        bordered = false,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = title,
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = if (highlight) AppTheme.colors.primary else AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Emits one Text per path with the label prefix and 2 dp top padding. An empty list
            // leaves only the title and the 4 dp spacer.
            paths.forEach { path ->
                Text(
                    text = "路径：$path",
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
    }
}

@Composable
private fun AndroidCommonErrorsSection() {
    HelpSection(title = "常见解压错误") {
        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // Each of the four errors uses the same pattern: a numbered semibold heading, a 4 dp
            // gap, then a bodySmall text whose cause and fix lines are split by a newline. Entries
            // are separated by 8 dp.
            Text(
                text = "1. 解压失败或中断",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "原因：解压过程中应用退出\n解决：确保解压过程中应用保持在前台",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "2. 存储空间不足",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "原因：设备存储空间不够\n解决：清理设备存储空间或选择解压到外部存储",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "3. 分卷文件缺失",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "原因：压缩包分卷文件不完整\n解决：重新下载完整的压缩包",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "4. 文件损坏",
                style = AppTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "原因：下载过程中文件损坏\n解决：使用百度网盘的服务器下载，通常更为稳定",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )

            // The closing tip follows the fourth entry's text directly, with no spacer between
            // them.
            InfoAlert(
                title = "技巧",
                content = "如果遇到复杂错误，可以尝试解压其他设备无法访问的位置，然后从外部存储运行。始终保持软件为最新版本！"
            )
        }
    }
}
