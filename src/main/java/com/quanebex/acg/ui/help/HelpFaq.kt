/*
 * Builds help and FAQ screens out of Compose building blocks: alerts, subsection titles, numbered
 * or bulleted steps, link alerts and expandable question-and-answer entries. Each of the four
 * internal lambda values lays out one whole page as a top-to-bottom sequence of these blocks.
 * Spacers of 8, 12 or 16 dp separate the groups. FAQHelpContent stacks four private sections in a
 * Column, and each section wraps a single HelpItem inside a HelpSection. HelpItem joins its step
 * strings with newlines and hands the result to StepItem as one text block.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Stored as a composable lambda value rather than a function, so the page can be passed around as
 * content. Step numbers come from forEachIndexed as i + 1, so the first string shows as 1. Each
 * list restarts at 1; the alternative method's five steps show as 1 to 5, not 6 to 10.
 */
internal val lePage: @Composable () -> Unit = {
    WarningAlert(
        title = "温馨提示",
        content = "如果你的游戏出现乱码，通常是因为游戏使用了日文编码。以下方法可以帮助你解决这个问题。"
    )
    Spacer(Modifier.height(16.dp))

    SubSectionTitle("推荐方案：Locale Emulator（转区工具）")
    val steps = listOf(
        "下载 Locale Emulator（简称LE）",
        "解压到任意目录（路径不要有中文）",
        "运行 LEInstaller.exe 进行安装",
        "安装完成后，右键游戏exe文件",
        "选择「Locale Emulator」→「以日本地区运行」"
    )
    steps.forEachIndexed { i, step -> NumberedStepItem(stepNumber = i + 1, content = step) }

    Spacer(Modifier.height(12.dp))
    SuccessAlertWithLink(
        title = "工具下载",
        content = "Locale Emulator 可从 GitHub 官方发布页直接下载，或在本站工具区下载。",
        linkText = "GitHub 官方下载 →",
        linkUrl = "https://github.com/xupefei/Locale-Emulator/releases",
    )

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("备选方案：修改系统区域设置")
    InfoAlert(
        title = "注意",
        content = "此方法会影响所有非Unicode程序的显示，可能导致其他软件出现问题。建议优先使用Locale Emulator。"
    )

    Spacer(Modifier.height(12.dp))
    val stepsAlt = listOf(
        "打开「控制面板」→「时钟和区域」→「区域」",
        "点击「管理」选项卡",
        "点击「更改系统区域设置」按钮",
        "选择「日语（日本）」",
        "重启计算机"
    )
    stepsAlt.forEachIndexed { i, step -> NumberedStepItem(stepNumber = i + 1, content = step) }

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("常见问题")

    ExpandableFAQItem(
        question = "使用LE后游戏还是乱码？",
        answer = "尝试以管理员身份运行LE，或检查游戏路径是否包含中文字符。"
    )
    ExpandableFAQItem(
        question = "LE报错怎么办？",
        answer = "确保已安装.NET Framework 4.0以上版本，并以管理员身份运行LEInstaller.exe重新安装。"
    )
    ExpandableFAQItem(
        question = "可以同时安装多个转区工具吗？",
        answer = "可以，但建议只使用一个，避免冲突。如果LE不行，可以尝试NTLEA。"
    )
}

/**
 * Same layout as the page above, with an extra block for the built-in route. That block adds a
 * secondary-coloured bodySmall Text line before its steps, numbered again from 1. It ends with a
 * warning about which image formats the built-in feature handles.
 */
internal val daemonPage: @Composable () -> Unit = {
    InfoAlert(
        title = "什么是虚拟光驱？",
        content = "虚拟光驱是一种模拟物理光驱的软件，可以加载ISO、MDS等镜像文件，让电脑识别为插入了光盘。"
    )
    Spacer(Modifier.height(16.dp))

    SubSectionTitle("推荐工具：DAEMON Tools Lite")
    val steps = listOf(
        "下载并安装 DAEMON Tools Lite（免费版即可）",
        "安装时选择「免费许可证」",
        "安装完成后，双击任意镜像文件（.iso/.mds/.mdf）",
        "镜像会自动挂载到虚拟光驱",
        "在「此电脑」中可以看到新的光驱盘符"
    )
    steps.forEachIndexed { i, step -> NumberedStepItem(stepNumber = i + 1, content = step) }

    Spacer(Modifier.height(12.dp))
    SuccessAlertWithLink(
        title = "工具下载",
        content = "DAEMON Tools Lite 可从官网直接下载免费版，或在本站工具区下载。",
        linkText = "DAEMON Tools 官网下载 →",
        linkUrl = "https://www.daemon-tools.cc/products/dtLite",
    )

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("Windows 10/11 自带功能")
    Text(text = "Windows 10/11 自带ISO挂载功能，无需安装额外软件：", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
    Spacer(Modifier.height(8.dp))
    val stepsBuiltIn = listOf(
        "找到下载的ISO文件",
        "右键点击ISO文件",
        "选择「装载」",
        "系统会自动创建虚拟光驱并挂载镜像"
    )
    stepsBuiltIn.forEachIndexed { i, step -> NumberedStepItem(stepNumber = i + 1, content = step) }
    Spacer(Modifier.height(8.dp))
    WarningAlert(title = "注意", content = "Windows自带功能仅支持ISO格式，MDS/MDF等格式需要使用DAEMON Tools。")

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("常见问题")

    ExpandableFAQItem(
        question = "挂载后找不到光驱？",
        answer = "打开「此电脑」查看，或在DAEMON Tools界面中查看挂载的驱动器盘符。"
    )
    ExpandableFAQItem(
        question = "游戏提示请插入光盘？",
        answer = "确保镜像已正确挂载，有些游戏需要在虚拟光驱中运行。如果还是不行，尝试使用免CD补丁。"
    )
    ExpandableFAQItem(
        question = "怎么卸载/弹出镜像？",
        answer = "在「此电脑」中右键虚拟光驱，选择「弹出」，或在DAEMON Tools中选择「卸载」。"
    )
}

/**
 * Mixes two list styles. The install sequence uses NumberedStepItem because order matters. The
 * directory tips use BulletItem because they are independent advice. In the last tip the
 * backslashes are doubled as Kotlin escapes, so each one shows on screen as a single backslash.
 */
internal val imagePage: @Composable () -> Unit = {
    InfoAlert(
        title = "镜像文件说明",
        content = "游戏镜像通常是ISO、MDS/MDF格式的文件，需要使用虚拟光驱挂载后进行安装。"
    )
    Spacer(Modifier.height(16.dp))

    SubSectionTitle("安装步骤")
    val steps = listOf(
        "使用虚拟光驱挂载镜像文件（参考上一节）",
        "打开挂载后的虚拟光驱",
        "找到安装程序（通常是 Setup.exe 或 Install.exe）",
        "以管理员身份运行安装程序",
        "按照安装向导完成安装",
        "安装完成后，可以卸载镜像"
    )
    steps.forEachIndexed { i, step -> NumberedStepItem(stepNumber = i + 1, content = step) }

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("安装目录建议")
    val dirTips = listOf(
        "不要安装在C盘（系统盘）",
        "路径不要包含中文或特殊字符",
        "路径不要太长（建议不超过50个字符）",
        "建议：D:\\Games\\游戏名"
    )
    dirTips.forEach { BulletItem(it) }

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("常见问题")

    ExpandableFAQItem(
        question = "安装程序无法运行？",
        answer = "以管理员身份运行，或检查是否需要安装运行库（VC++、DirectX等）。如果是日文游戏，尝试使用Locale Emulator。"
    )
    ExpandableFAQItem(
        question = "安装过程中报错？",
        answer = "检查磁盘空间是否充足，关闭杀毒软件再试，确保安装路径没有中文。"
    )
    ExpandableFAQItem(
        question = "安装后游戏打不开？",
        answer = "检查是否需要安装游戏运行库，是否需要复制破解补丁，是否需要使用转区工具运行。"
    )
    ExpandableFAQItem(
        question = "分卷压缩的镜像怎么处理？",
        answer = "将所有分卷（.part1.rar、.part2.rar等）放在同一目录下，解压第一个分卷即可自动合并。"
    )
}

/**
 * Starts directly with a subsection title and a bullet list of payment methods, with no
 * introductory alert. The contact alert at the end is one string joined with +. "\n\n" puts a
 * blank line after the intro sentence, and each "\n" puts the next bullet on its own line inside a
 * single InfoAlert.
 */
internal val paymentPage: @Composable () -> Unit = {
    SubSectionTitle("支持的支付方式")
    val methods = listOf("支付宝", "微信支付", "QQ钱包")
    methods.forEach { BulletItem(it) }

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("常见问题")

    ExpandableFAQItem(
        question = "支付成功但会员没有生效？",
        answer = "请先退出登录再重新登录刷新会员状态。如果还是没有生效，请保存支付截图，联系客服处理。"
    )
    ExpandableFAQItem(
        question = "可以退款吗？",
        answer = "虚拟商品一经购买概不退款，请在购买前仔细确认。如有特殊情况，请联系客服协商。"
    )
    ExpandableFAQItem(
        question = "会员到期后还能看已下载的内容吗？",
        answer = "已下载的内容可以继续使用，但无法继续免费下载VIP/SVIP专区的新内容。"
    )
    ExpandableFAQItem(
        question = "可以更换绑定的账号吗？",
        answer = "会员权益与账号绑定，不支持转移。请确保在正确的账号下购买。"
    )
    ExpandableFAQItem(
        question = "支付时提示失败怎么办？",
        answer = "检查网络连接，确认支付账户余额充足。可以尝试更换支付方式或稍后再试。"
    )
    ExpandableFAQItem(
        question = "发票可以开吗？",
        answer = "目前暂不支持开具发票，敬请谅解。"
    )

    Spacer(Modifier.height(16.dp))
    SubSectionTitle("遇到问题？")
    InfoAlert(
        title = "联系客服",
        content = "如果您遇到支付问题或会员问题无法解决，请通过以下方式联系客服：\n\n" +
            "• APP内「我的」→「工单反馈」\n" +
            "• 提供订单截图和问题描述\n" +
            "• 客服响应时间：工作日 9:00-22:00"
    )
}

/**
 * FAQ 帮助内容
 */
@Composable
fun FAQHelpContent() {
    // Sections render in this fixed order, with a 24 dp spacer between neighbours and none after
    // the last. Adding a section means adding both the call and a spacer before it.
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

/**
 * The step strings carry their own numbering text because HelpItem shows them exactly as given.
 * Here only the first and fourth lines start with a number; the two lines between them are
 * unnumbered details of point 1. Reordering the list would not renumber anything.
 */
@Composable
private fun FAQEncodingSection() {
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

/**
 * A single HelpItem under its section title. The five steps are prefixed 1 to 5 by hand inside the
 * strings.
 */
@Composable
private fun FAQVirtualDriveSection() {
    HelpSection(title = "虚拟光驱") {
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

/**
 * Same shape as the other sections: one question and five hand-numbered steps, all inside one
 * HelpSection.
 */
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

/**
 * The steps describe escalating from waiting, to logging in again, to contacting support. The list
 * order is the order the reader is told to try them.
 */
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

/** A FAQ entry: the question, then its steps shown as given, one per line. */
@Composable
fun HelpItem(question: String, steps: List<String>) = StepItem(question, steps.joinToString("\n"))
