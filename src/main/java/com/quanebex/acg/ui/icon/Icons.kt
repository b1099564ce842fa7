/*
 * Gives the app one place to get its icons, mapping short names onto Material ImageVector
 * constants, mostly from the Rounded set with a few from Outlined. Some entries come from
 * AutoMirrored, so they flip horizontally in right-to-left layouts. The Material Icons object is
 * imported under the alias MaterialIcons so it does not clash with this object's own name. Screens
 * refer to Icons.X, so changing a glyph or its style here changes it everywhere that name is used.
 * The plain vals are assigned together when the object is first initialized, while the two sign-in
 * icons at the end are built lazily on first read.
 */
package com.quanebex.acg.ui.icon

import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.Comment
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.automirrored.rounded.InsertDriveFile
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.BatterySaver
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.Campaign
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.Computer
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.RemoveRedEye
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.SearchOff
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material.icons.rounded.Tag
import androidx.compose.material.icons.rounded.ThumbUp
import androidx.compose.material.icons.rounded.Translate
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 统一图标管理 object
 * 主要使用 Rounded 风格，少数图标使用 Outlined 风格
 */
object Icons {

    // ==================== 导航 ====================
    val ArrowBack = MaterialIcons.AutoMirrored.Rounded.ArrowBack
    /**
     * ArrowRight, like ArrowBack, comes from the AutoMirrored set, so it points along the reading
     * direction and turns around in right-to-left layouts; the vertical ArrowDown and ArrowUp need
     * no mirroring.
     */
    val ArrowRight = MaterialIcons.AutoMirrored.Rounded.KeyboardArrowRight
    val ArrowDown = MaterialIcons.Rounded.KeyboardArrowDown
    val ArrowUp = MaterialIcons.Rounded.KeyboardArrowUp
    /**
     * ArrowDropDown is its own Material glyph, separate from ArrowDown above, so changing one
     * leaves the other as it is.
     */
    val ArrowDropDown = MaterialIcons.Rounded.ArrowDropDown
    /**
     * ChevronLeft and ChevronRight are not AutoMirrored and keep a fixed direction in every
     * layout; use ArrowBack or ArrowRight when the arrow should follow the layout direction.
     */
    val ChevronLeft = MaterialIcons.Rounded.ChevronLeft
    val ChevronRight = MaterialIcons.Rounded.ChevronRight
    /**
     * ExpandMore and ExpandLess come as a pair, so a toggle that swaps between them should keep
     * both in the same style set.
     */
    val ExpandMore = MaterialIcons.Rounded.ExpandMore
    val ExpandLess = MaterialIcons.Rounded.ExpandLess
    val Menu = MaterialIcons.Rounded.Menu
    val Close = MaterialIcons.Rounded.Close
    val Home = MaterialIcons.Rounded.Home

    // ==================== 操作 ====================
    val Add = MaterialIcons.Rounded.Add
    val Check = MaterialIcons.Rounded.Check
    val Edit = MaterialIcons.Rounded.Edit
    val Delete = MaterialIcons.Rounded.Delete
    val Search = MaterialIcons.Rounded.Search
    val SearchOff = MaterialIcons.Rounded.SearchOff
    val Refresh = MaterialIcons.Rounded.Refresh
    val Share = MaterialIcons.Rounded.Share
    val Download = MaterialIcons.Rounded.Download
    val Folder = MaterialIcons.Rounded.Folder
    val BatterySaver = MaterialIcons.Rounded.BatterySaver
    /**
     * Pause and PlayArrow form a play/pause pair; Play further down holds the same PlayArrow
     * vector under a second name.
     */
    val Pause = MaterialIcons.Rounded.Pause
    val PlayArrow = MaterialIcons.Rounded.PlayArrow
    /**
     * Send is AutoMirrored, so in right-to-left layouts it points the other way, unlike the
     * neighbouring action icons.
     */
    val Send = MaterialIcons.AutoMirrored.Rounded.Send
    val Image = MaterialIcons.Rounded.Image
    val MoreVert = MaterialIcons.Rounded.MoreVert
    /**
     * Some names here differ from the Material icon they hold: Filter is FilterList and Recommend
     * is AutoAwesome, so search the Material catalogue by the right-hand name.
     */
    val Filter = MaterialIcons.Rounded.FilterList
    /**
     * Play and PlayArrow are two separate fields that hold the same vector; pointing one at
     * another glyph leaves the other unchanged.
     */
    val Play = MaterialIcons.Rounded.PlayArrow
    val Recommend = MaterialIcons.Rounded.AutoAwesome
    val ContentCopy = MaterialIcons.Rounded.ContentCopy
    val Cloud = MaterialIcons.Rounded.Cloud
    val Lock = MaterialIcons.Rounded.Lock

    // ==================== 文件与媒体 ====================
    val InsertDriveFile = MaterialIcons.AutoMirrored.Rounded.InsertDriveFile

    // ==================== 社交与互动 ====================
    val Heart = MaterialIcons.Rounded.Favorite
    /**
     * HeartOutline and FavoriteBorder both hold the Rounded FavoriteBorder vector, so either name
     * gives the unfilled counterpart of Heart.
     */
    val HeartOutline = MaterialIcons.Rounded.FavoriteBorder
    val FavoriteBorder = MaterialIcons.Rounded.FavoriteBorder
    val Star = MaterialIcons.Rounded.Star
    val StarOutline = MaterialIcons.Rounded.StarBorder
    val Bookmark = MaterialIcons.Rounded.Bookmark
    /**
     * BookmarkOutline and ThumbUpOutline come from the Outlined set, unlike the Rounded filled
     * versions they pair with, so a filled/unfilled toggle changes style set as well as fill.
     */
    val BookmarkOutline = MaterialIcons.Outlined.BookmarkBorder
    val ThumbUp = MaterialIcons.Rounded.ThumbUp
    val ThumbUpOutline = MaterialIcons.Outlined.ThumbUp
    /**
     * Comment, like ArrowBack and Send, is AutoMirrored and flips in right-to-left layouts.
     */
    val RemoveRedEye = MaterialIcons.Rounded.RemoveRedEye
    val Comment = MaterialIcons.AutoMirrored.Rounded.Comment

    // ==================== 电商 ====================
    val ShoppingCart = MaterialIcons.Rounded.ShoppingCart

    // ==================== 设备 ====================
    val Smartphone = MaterialIcons.Rounded.Smartphone
    val Computer = MaterialIcons.Rounded.Computer
    /**
     * QrScan holds QrCodeScanner and Emulator holds SportsEsports; the field names do not match
     * the Material names.
     */
    val QrScan = MaterialIcons.Rounded.QrCodeScanner
    val Emulator = MaterialIcons.Rounded.SportsEsports
    val Devices = MaterialIcons.Rounded.Devices

    // ==================== 用户与账户 ====================
    val Person = MaterialIcons.Rounded.Person

    // ==================== 设置与配置 ====================
    val Help = MaterialIcons.AutoMirrored.Rounded.HelpOutline
    /**
     * Settings uses the Rounded set, but NotificationsOutline below comes from Outlined to give an
     * unfilled partner for Notifications.
     */
    val Settings = MaterialIcons.Rounded.Settings
    val Notifications = MaterialIcons.Rounded.Notifications
    val NotificationsOutline = MaterialIcons.Outlined.Notifications

    // ==================== 状态与反馈 ====================
    val Info = MaterialIcons.Rounded.Info
    /**
     * Info, Warning and Error are the filled Rounded status glyphs; Visibility and VisibilityOff
     * form a show/hide pair, for example for a password field.
     */
    val Warning = MaterialIcons.Rounded.Warning
    val Error = MaterialIcons.Rounded.Error
    val Visibility = MaterialIcons.Rounded.Visibility
    val VisibilityOff = MaterialIcons.Rounded.VisibilityOff
    /**
     * Announcement holds Campaign and Update holds SystemUpdate, which again differ from their
     * field names.
     */
    val Announcement = MaterialIcons.Rounded.Campaign
    val Update = MaterialIcons.Rounded.SystemUpdate

    // ==================== 其他 ====================
    val Category = MaterialIcons.Rounded.Category
    /**
     * History and Schedule are separate Material glyphs, so choose between them by the field name.
     */
    val History = MaterialIcons.Rounded.History
    val LocationOn = MaterialIcons.Rounded.LocationOn
    val Palette = MaterialIcons.Rounded.Palette
    val Language = MaterialIcons.Rounded.Language
    val Translate = MaterialIcons.Rounded.Translate
    val Tag = MaterialIcons.Rounded.Tag
    /**
     * Unlike the plain vals above, the Google and Microsoft icons below are `by lazy`, so
     * createGoogleIcon and createMicrosoftIcon run only on first read, and the result is kept for
     * later reads. With lazy's default synchronized mode, each icon is built once even if several
     * threads read it at the same time.
     */
    val Schedule = MaterialIcons.Rounded.Schedule

    // ==================== 登录图标 ====================

    /**
     * Google 登录图标，首次访问时创建
     */
    val Google: ImageVector by lazy { createGoogleIcon() }

    /**
     * Microsoft 登录图标，首次访问时创建
     */
    val Microsoft: ImageVector by lazy { createMicrosoftIcon() }
}
