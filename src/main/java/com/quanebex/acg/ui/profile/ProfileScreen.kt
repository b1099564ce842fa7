/*
 * Renders the "my" tab: a header bar, then either a login prompt or a pull-to-refresh scrolling
 * column holding the user card, a fixed menu of navigation rows and a logout button. ProfileScreen
 * collects four flows from ProfileViewModel and passes plain values down to the private
 * composables, none of which remember any state of their own. Every navigation action is a
 * callback from the caller; only refresh and logout go to the view model. UserCard merges the full
 * profile with the lighter auth info, preferring profile values whenever they are present.
 */
package com.quanebex.acg.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.R
import com.quanebex.acg.data.model.AuthUserInfo
import com.quanebex.acg.data.model.User
import com.quanebex.acg.data.model.UserRole
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.NotLoggedInView
import com.quanebex.acg.ui.component.PullRefreshBox
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.membership.SVipPurple
import com.quanebex.acg.ui.membership.VipGold
import com.quanebex.acg.ui.theme.AppTheme

/**
 * When no viewModel is passed, hiltViewModel supplies one scoped to the current
 * ViewModelStoreOwner, so it survives recomposition and configuration changes.
 */
@Composable
fun ProfileScreen(
    onLoginClick: () -> Unit,
    onRechargeClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onLikesClick: () -> Unit,
    onPurchasesClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onPaymentRecordsClick: () -> Unit,
    onWatchHistoryClick: () -> Unit,
    onReadingHistoryClick: () -> Unit,
    onTicketsClick: () -> Unit,
    onDownloadsClick: () -> Unit,
    onScanClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED; each
    // delegated value recomposes only the code that reads it.
    val isAuthenticated by viewModel.isAuthenticated.collectAsStateWithLifecycle()
    val authUser by viewModel.authUser.collectAsStateWithLifecycle()
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    // The header sits outside the login check, so it shows in both states. Zero
    // contentWindowInsets means the scaffold adds no system-bar insets to the content, and the
    // header applies statusBarsPadding itself.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProfileHeader(
                onScanClick = onScanClick,
                onSettingsClick = onSettingsClick,
                showSettings = isAuthenticated,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        if (!isAuthenticated) {
            // Applying the scaffold padding keeps the prompt below the top bar.
            NotLoggedInView(
                icon = Icons.Person,
                message = "登录后查看个人信息",
                onLoginClick = onLoginClick,
                modifier = Modifier.padding(padding),
            )
            // Returning from the content lambda early means nothing below is composed while logged
            // out.
            return@Scaffold
        }

        // isRefreshing alone drives the indicator, so the view model must set it back to false or
        // the spinner keeps showing.
        PullRefreshBox(
            refreshing = isRefreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // verticalScroll lets the card, the nine menu rows and the button scroll when they
            // exceed the screen. Because padding comes after the scroll modifier, the 16dp sits
            // inside the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // profile can be null before it loads; UserCard then falls back to authUser for
                // the header fields.
                UserCard(
                    profile = profile,
                    authUser = authUser,
                    onRecharge = onRechargeClick,
                )

                MenuCard(
                    onFavoritesClick = onFavoritesClick,
                    onLikesClick = onLikesClick,
                    onPurchasesClick = onPurchasesClick,
                    onCommentsClick = onCommentsClick,
                    onPaymentRecordsClick = onPaymentRecordsClick,
                    onWatchHistoryClick = onWatchHistoryClick,
                    onReadingHistoryClick = onReadingHistoryClick,
                    onTicketsClick = onTicketsClick,
                    onDownloadsClick = onDownloadsClick,
                )

                // Logout only calls the view model; the screen switches to the login prompt once
                // isAuthenticated turns false.
                Button(
                    onClick = viewModel::logout,
                    type = ButtonType.Danger,
                    size = ButtonSize.Large,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("退出登录")
                }
            }
        }
    }
}

@Composable
private fun ProfileHeader(
    onSettingsClick: () -> Unit,
    onScanClick: () -> Unit,
    showSettings: Boolean,
) {
    // The background is drawn before statusBarsPadding, so the surface color fills the status-bar
    // area. height(48.dp) then limits only the inner content, making the bar's total height the
    // status-bar inset plus 48dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .statusBarsPadding()
            .height(48.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take the leftover width, pushing the icon buttons to the end.
        Text(
            "我的",
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.h4,
        )
        // The scan button is also hidden when showSettings is false, not just settings.
        if (showSettings) {
            IconButton(onClick = onScanClick) {
                Icon(Icons.Search, contentDescription = "扫码")
            }
            IconButton(onClick = onSettingsClick) {
                Icon(Icons.Settings, contentDescription = "设置")
            }
        }
    }
}

@Composable
private fun UserCard(
    profile: User?,
    authUser: AuthUserInfo?,
    onRecharge: () -> Unit,
) {
    // Each field uses the profile value when profile is non-null and falls back to authUser
    // otherwise. For example, with profile null and an authUser display name of "Ann", "Ann" is
    // shown; with both null, an empty string is shown.
    val displayName = profile?.displayName ?: authUser?.displayName.orEmpty()
    val email = profile?.email ?: authUser?.email
    val avatar = profile?.avatar ?: authUser?.avatar
    // A missing authUser or role string is treated as "user" before UserRole.fromString maps it.
    val role = profile?.userRole ?: UserRole.fromString(authUser?.role ?: "user")
    val roleName = profile?.roleName ?: role.displayName
    // Membership comes only from profile, so the badge is never highlighted until the profile has
    // loaded.
    val isMember = profile?.isMember() ?: false

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null or blank URL falls back to the bundled default avatar. The local Image is
            // clipped by a modifier, while NetworkImage takes the circle through its shape
            // parameter.
            if (avatar.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.default_avatar),
                    contentDescription = "头像",
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape),
                )
            } else {
                NetworkImage(
                    url = avatar,
                    contentDescription = "头像",
                    modifier = Modifier.size(64.dp),
                    shape = CircleShape,
                )
            }
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(displayName, style = AppTheme.typography.titleLarge)
                    Spacer(Modifier.width(8.dp))
                    RoleBadge(roleName = roleName, role = role, highlight = isMember)
                }
                // The email line and its spacer are left out entirely when the email is null or
                // blank.
                if (!email.isNullOrBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = email,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }

        // The balance and recharge row appear only once profile is loaded, since the balance is
        // read from profile.
        if (profile != null) {
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "账户余额",
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textSecondary,
                    )
                    Text(
                        "¥${profile.balance}",
                        style = AppTheme.typography.titleMedium,
                        color = AppTheme.colors.primary,
                    )
                }
                Button(onClick = onRecharge, size = ButtonSize.Small) {
                    Text("充值")
                }
            }
        }
    }
}

@Composable
private fun RoleBadge(roleName: String, role: UserRole, highlight: Boolean) {
    // Order matters. SVIP and VIP colors win before highlight is checked, so highlight only
    // changes the badge for a member whose role is neither; for example, a member with another
    // role gets the primary color.
    val background = when {
        role == UserRole.SVIP -> SVipPurple
        role == UserRole.VIP -> VipGold
        highlight -> AppTheme.colors.primary
        else -> AppTheme.colors.textTertiary
    }
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.small)
            .background(background)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        // The label text is white on all four possible backgrounds.
        Text(
            roleName,
            style = AppTheme.typography.labelSmall,
            color = Color.White,
        )
    }
}

@Composable
private fun MenuCard(
    onFavoritesClick: () -> Unit,
    onLikesClick: () -> Unit,
    onPurchasesClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onPaymentRecordsClick: () -> Unit,
    onWatchHistoryClick: () -> Unit,
    onReadingHistoryClick: () -> Unit,
    onTicketsClick: () -> Unit,
    onDownloadsClick: () -> Unit,
) {
    // clip comes before background, so the fill gets rounded corners and each row's click ripple
    // is trimmed to the card's shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant),
    ) {
        MenuItem(Icons.Heart, "我的收藏", onFavoritesClick)
        MenuItem(Icons.ThumbUp, "我的点赞", onLikesClick)
        MenuItem(Icons.Bookmark, "我的购买", onPurchasesClick)
        MenuItem(Icons.Comment, "我的评论", onCommentsClick)
        MenuItem(Icons.ShoppingCart, "支付记录", onPaymentRecordsClick)
        // The watch and reading rows share the History icon and differ only by their title.
        MenuItem(Icons.History, "观看记录", onWatchHistoryClick)
        MenuItem(Icons.History, "阅读记录", onReadingHistoryClick)
        MenuItem(Icons.Help, "我的工单", onTicketsClick)
        MenuItem(Icons.Download, "下载管理", onDownloadsClick)
    }
}

@Composable
private fun MenuItem(icon: ImageVector, title: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the whole row, padding included, is the touch
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null description, because the title Text already carries
        // the row's meaning for accessibility.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = AppTheme.colors.primary,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodyLarge,
        )
        // The trailing chevron is also decorative and uses the tertiary tint to stay visually
        // secondary to the leading icon.
        Icon(
            Icons.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.textTertiary,
        )
    }
}
