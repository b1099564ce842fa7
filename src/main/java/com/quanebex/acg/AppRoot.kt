/*
 * Collects the app view model's state flows and renders one navigation back stack through
 * NavDisplay, with RouteContent mapping each Route to its screen. The NavController is created
 * once, saved with its Saver and provided through LocalNavController; screens move between routes
 * only through the callbacks RouteContent builds around it. A deep link arrives as a pending route
 * on the view model, is pushed onto the stack and then consumed. Links clicked inside screens go
 * through openLink, which either navigates in the app or hands the URI to another activity. The
 * bottom bar shows only on top-level routes, and the update dialog, toasts and lock overlay are
 * layered above the navigation inside the root Box.
 */
package com.quanebex.acg

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.quanebex.acg.data.model.ReadingType
import com.quanebex.acg.navigation.AuthRoute
import com.quanebex.acg.navigation.BottomSheetSceneStrategy
import com.quanebex.acg.navigation.DeepLinkParser
import com.quanebex.acg.navigation.DetailRoute
import com.quanebex.acg.navigation.FeatureRoute
import com.quanebex.acg.navigation.FilterRoute
import com.quanebex.acg.navigation.LocalNavController
import com.quanebex.acg.navigation.NavController
import com.quanebex.acg.navigation.ProfileRoute
import com.quanebex.acg.navigation.ReaderRoute
import com.quanebex.acg.navigation.Route
import com.quanebex.acg.navigation.TicketRoute
import com.quanebex.acg.navigation.TopLevelRoute
import com.quanebex.acg.navigation.isTopLevel
import com.quanebex.acg.navigation.paneMetadata
import com.quanebex.acg.ui.anime.AnimeDetailScreen
import com.quanebex.acg.ui.anime.AnimeListScreen
import com.quanebex.acg.ui.anime.AnimePlayerScreen
import com.quanebex.acg.ui.assistant.AssistantScreen
import com.quanebex.acg.ui.auth.ForgotPasswordScreen
import com.quanebex.acg.ui.auth.LoginScreen
import com.quanebex.acg.ui.auth.RegisterScreen
import com.quanebex.acg.ui.comic.ComicDetailScreen
import com.quanebex.acg.ui.comic.ComicListScreen
import com.quanebex.acg.ui.comic.ComicReaderScreen
import com.quanebex.acg.ui.component.AppToastHost
import com.quanebex.acg.ui.component.BottomNav
import com.quanebex.acg.ui.component.BottomNavItem
import com.quanebex.acg.ui.foryou.ForYouScreen
import com.quanebex.acg.ui.game.GameDetailScreen
import com.quanebex.acg.ui.game.GameListScreen
import com.quanebex.acg.ui.help.HelpScreen
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.lock.AppLock
import com.quanebex.acg.ui.membership.MembershipScreen
import com.quanebex.acg.ui.novel.NovelDetailScreen
import com.quanebex.acg.ui.novel.NovelListScreen
import com.quanebex.acg.ui.novel.NovelReaderScreen
import com.quanebex.acg.ui.payment.PaymentWaitingScreen
import com.quanebex.acg.ui.profile.ProfileScreen
import com.quanebex.acg.ui.profile.account.ChangeEmailScreen
import com.quanebex.acg.ui.profile.account.ChangePasswordScreen
import com.quanebex.acg.ui.profile.comments.MyCommentsScreen
import com.quanebex.acg.ui.profile.downloads.DownloadScreen
import com.quanebex.acg.ui.profile.favorites.FavoritesScreen
import com.quanebex.acg.ui.profile.likes.LikesScreen
import com.quanebex.acg.ui.profile.orders.OrdersScreen
import com.quanebex.acg.ui.profile.payments.PaymentDetailScreen
import com.quanebex.acg.ui.profile.payments.PaymentRecordsScreen
import com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealScreen
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailScreen
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListScreen
import com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryScreen
import com.quanebex.acg.ui.profile.settings.SettingsScreen
import com.quanebex.acg.ui.profile.watchhistory.WatchHistoryScreen
import com.quanebex.acg.ui.recharge.RechargeScreen
import com.quanebex.acg.ui.search.SearchScreen
import com.quanebex.acg.ui.scan.QrScanScreen
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.ticket.CreateTicketScreen
import com.quanebex.acg.ui.ticket.TicketDetailScreen
import com.quanebex.acg.ui.ticket.TicketListScreen
import com.quanebex.acg.ui.update.UpdateDialog
import kotlinx.coroutines.launch

/**
 * 应用根：主题、回退栈上的 NavDisplay（登录等以底部弹层呈现）、一级入口的底栏、版本更新弹窗与应用锁遮罩。
 * 屏幕浏览上报与待处理的深链接也在这里接到导航上。
 */
@Composable
fun AppRoot(appViewModel: AppViewModel) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the UI is below
    // the started state and composition always sees the latest value.
    val themeMode by appViewModel.themeMode.collectAsStateWithLifecycle()
    val isAuthenticated by appViewModel.isAuthenticated.collectAsStateWithLifecycle()
    val locked by appViewModel.locked.collectAsStateWithLifecycle()
    val promotion by appViewModel.promotion.collectAsStateWithLifecycle()
    val update by appViewModel.update.collectAsStateWithLifecycle()
    // Kept as a State holder rather than a delegated value, because the holder itself is passed to
    // the install coroutine below while the dialog reads its current value.
    val updateDownload = appViewModel.updateDownload.collectAsStateWithLifecycle()
    val pendingDeepLink by appViewModel.pendingDeepLink.collectAsStateWithLifecycle()
    // rememberSaveable with NavController.Saver restores the back stack after configuration
    // changes and process recreation; the lambda runs only when nothing was saved, starting a
    // fresh controller.
    val navController = rememberSaveable(saver = NavController.Saver) { NavController() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once per composition and used three ways: for the screen report, for whether the bottom
    // bar shows, and for which tab is selected.
    val currentRoute = navController.currentRoute

    // Keyed on currentRoute, so the effect restarts and reports once for each route change;
    // recompositions on the same route do not report again.
    LaunchedEffect(currentRoute) { appViewModel.onScreen(currentRoute) }
    // Keyed on the pending value: a null value does nothing, and a route is navigated to before
    // consumeDeepLink is called. A link equal to the previous value does not restart the effect
    // unless the value changes in between.
    LaunchedEffect(pendingDeepLink) {
        pendingDeepLink?.let {
            navController.navigate(it)
            appViewModel.consumeDeepLink()
        }
    }

    // themeMode is passed to AppTheme so a theme change from the view model re-themes the whole
    // tree; the background below reads AppTheme.colors inside that theme.
    AppTheme(themeMode) {
        // With the controller provided as a composition local, composables deeper in the tree can
        // navigate without receiving it as a parameter; RouteContent still gets it passed
        // directly.
        CompositionLocalProvider(LocalNavController provides navController) {
            // Later children of the Box draw above earlier ones: the navigation column comes
            // first, then the update dialog, the toast host and finally the lock overlay.
            Box(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
                // weight(1f) gives NavDisplay all the height the bottom bar does not take, so the
                // bar keeps its own measured height at the bottom.
                Column(Modifier.fillMaxSize()) {
                    // The saveable-state decorator keeps each entry's rememberSaveable state while
                    // it is on the stack. goBack handles system back, and route.paneMetadata()
                    // supplies each entry's metadata for the scene strategy to read.
                    NavDisplay<Route>(
                        backStack = navController.observableBackStack,
                        modifier = Modifier.weight(1f),
                        onBack = { navController.goBack() },
                        // 每个条目有自己的 ViewModelStore：同类屏幕（不同 id）各用各的 ViewModel。
                        entryDecorators = listOf(rememberSaveableStateHolderNavEntryDecorator(), rememberViewModelStoreNavEntryDecorator()),
                        sceneStrategies = listOf(BottomSheetSceneStrategy()),
                        entryProvider = { route ->
                            NavEntry(route, metadata = route.paneMetadata()) {
                                // Each entry's content gets the current auth flag and promotion,
                                // and in-screen links are sent through openLink with the
                                // composable's context.
                                RouteContent(route, navController, isAuthenticated, promotion) { link ->
                                    openLink(context, navController, link)
                                }
                            }
                        },
                    )
                    // On routes that are not top-level, such as detail, reader or auth routes, the
                    // bar is left out and NavDisplay takes the full height.
                    if (currentRoute.isTopLevel()) {
                        // Each tab is a route paired with a label and icon, and it is selected
                        // when currentRoute equals its route. For example, tapping the Profile tab
                        // while on Home calls navigate(TopLevelRoute.Profile).
                        BottomNav(
                            listOf(
                                TopLevelRoute.Home to ("首页" to Icons.Home),
                                TopLevelRoute.Ticket to ("工单" to Icons.Comment),
                                TopLevelRoute.Membership to ("会员" to Icons.Star),
                                TopLevelRoute.Profile to ("我的" to Icons.Person),
                            ).map { (route, tab) ->
                                BottomNavItem(tab.first, tab.second, currentRoute == route) { navController.navigate(route) }
                            }
                        )
                    }
                }
                // The dialog exists only while update is non-null. Dismissal goes to
                // dismissUpdate, and install runs in the remembered scope, so its coroutine is
                // cancelled if AppRoot leaves composition.
                update?.let { info ->
                    UpdateDialog(
                        info = info,
                        download = updateDownload.value,
                        onUpdate = AppRootAppRootClosure6x1x2x1x1(appViewModel),
                        onInstall = { scope.launch(block = AppRootAppRootClosure6x1x2x4x1(updateDownload, context)) },
                        onDismiss = appViewModel::dismissUpdate,
                    )
                }
                // Placed after the navigation column so toasts draw above every screen.
                AppToastHost()
                // Composed last in the Box, the lock covers everything, dialog included, until
                // unlock on the view model clears the locked flag.
                if (locked) AppLock(onUnlock = appViewModel::unlock)
            }
        }
    }
}

/** 站内链接交给 [DeepLinkParser] 导航，其余交给外部浏览器。 */
private fun openLink(context: android.content.Context, navController: NavController, link: String?) {
    // Returns early on null or blank input, for example null or "   ", and otherwise parses the
    // string into a Uri.
    val uri = link?.takeIf { it.isNotBlank() }?.let(Uri::parse) ?: return
    // If DeepLinkParser maps the URI to an in-app route, it is navigated to and the function
    // returns; otherwise it falls through to an external view.
    DeepLinkParser.parse(uri)?.let { return navController.navigate(it) }
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity. runCatching
    // swallows the exception thrown when no installed app can handle the URI, so the click simply
    // does nothing.
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** 每个路由对应的屏幕。 */
@Composable
private fun RouteContent(
    route: Route,
    nav: NavController,
    isAuthenticated: Boolean,
    promotion: com.quanebex.acg.data.model.PromotionConfig?,
    onLink: (String?) -> Unit,
) {
    // Shared callbacks are built once per call so all screens get the same behaviour: back pops
    // the current entry.
    val back: () -> Unit = { nav.goBack() }
    // Pushes login on top of the current screen. Because LoginScreen's onLoggedIn is back, a
    // successful login returns to the screen that asked for it.
    val login: () -> Unit = { nav.navigate(AuthRoute.Login) }
    // Each detail opener wraps an id in its DetailRoute. The same four lambdas are handed to the
    // home, search, list, favourites, likes and orders screens.
    val game: (String) -> Unit = { nav.navigate(DetailRoute.GameDetail(it)) }
    val novel: (String) -> Unit = { nav.navigate(DetailRoute.NovelDetail(it)) }
    val comic: (String) -> Unit = { nav.navigate(DetailRoute.ComicDetail(it)) }
    val anime: (String) -> Unit = { nav.navigate(DetailRoute.AnimeDetail(it)) }
    // Builds PaymentWaiting from six values in this order: order number, amount, payment method,
    // payment URL, QR code URL and item name. Membership and Recharge both use it.
    val pay: (String, Double, String, String, String, String) -> Unit = { orderNo, amount, method, url, qr, name ->
        nav.navigate(ProfileRoute.PaymentWaiting(orderNo, amount, method, url, qr, name))
    }
    // Each listed route maps to one screen; any route not matched here falls to the empty else
    // branch and renders nothing.
    when (route) {
        // A null help type becomes an empty string before FeatureRoute.Help is built, and
        // promotion clicks go through onLink to openLink.
        TopLevelRoute.Home -> ForYouScreen(
            onGameClick = game, onNovelClick = novel, onComicClick = comic, onAnimeClick = anime,
            onSearchClick = { nav.navigate(FeatureRoute.Search()) },
            onGameFilter = { nav.navigate(FilterRoute.Game) },
            onNovelFilter = { nav.navigate(FilterRoute.Novel) },
            onComicFilter = { nav.navigate(FilterRoute.Comic) },
            onAnimeFilter = { nav.navigate(FilterRoute.Anime) },
            onHelpClick = { nav.navigate(FeatureRoute.Help(it ?: "")) },
            promotion = promotion,
            onPromotionClick = onLink,
        )
        // The Ticket tab and the pushed TicketRoute.List share one screen. Only the pushed route
        // gets a back callback; the tab passes null.
        TopLevelRoute.Ticket, TicketRoute.List -> TicketListScreen(
            isAuthenticated = isAuthenticated,
            onTicketClick = { nav.navigate(TicketRoute.Detail(it)) },
            onCreate = { nav.navigate(TicketRoute.Create()) },
            onLogin = login,
            onAssistant = { nav.navigate(FeatureRoute.Assistant) },
            onBack = if (route == TicketRoute.List) back else null,
        )
        // Membership uses the shared login and pay callbacks, so payments from it land on
        // PaymentWaiting.
        TopLevelRoute.Membership -> MembershipScreen(onLoginClick = login, onPay = pay)
        // Each Profile entry pushes its own route. Tickets reuse TicketRoute.List rather than the
        // tab, so that list shows with a back button.
        TopLevelRoute.Profile -> ProfileScreen(
            onLoginClick = login,
            onRechargeClick = { nav.navigate(ProfileRoute.Recharge) },
            onFavoritesClick = { nav.navigate(ProfileRoute.Favorites) },
            onLikesClick = { nav.navigate(ProfileRoute.Likes) },
            onPurchasesClick = { nav.navigate(ProfileRoute.Orders) },
            onCommentsClick = { nav.navigate(ProfileRoute.MyComments) },
            onPaymentRecordsClick = { nav.navigate(ProfileRoute.PaymentRecords) },
            onWatchHistoryClick = { nav.navigate(ProfileRoute.WatchHistory) },
            onReadingHistoryClick = { nav.navigate(ProfileRoute.ReadingHistory) },
            onTicketsClick = { nav.navigate(TicketRoute.List) },
            onDownloadsClick = { nav.navigate(ProfileRoute.Downloads) },
            onScanClick = { nav.navigate(ProfileRoute.QrScan) },
            onSettingsClick = { nav.navigate(ProfileRoute.Settings) },
        )
        // Login, register and forgot-password replace each other instead of stacking, so one back
        // leaves the flow. For example, Profile, then Login, then Register: back returns to
        // Profile. A blank email is passed on as null.
        AuthRoute.Login -> LoginScreen(
            onBack = back,
            onLoggedIn = back,
            onRegister = { nav.replace(AuthRoute.Register) },
            onForgotPassword = { nav.replace(AuthRoute.ForgotPassword(it.ifBlank { null })) },
        )
        // Register replaced login, so back after registering returns to the screen that opened
        // login.
        AuthRoute.Register -> RegisterScreen(onBack = back, onRegistered = back, onLogin = { nav.replace(AuthRoute.Login) })
        is AuthRoute.ForgotPassword -> ForgotPasswordScreen(route.email, onBack = back, onDone = { nav.replace(AuthRoute.Login) })
        // ProfileRoute.QrScan and AuthRoute.QRScanner open the same scanner screen.
        ProfileRoute.QrScan, AuthRoute.QRScanner -> QrScanScreen(onBack = back)
        is DetailRoute.ComicDetail -> ComicDetail(route.comicId, nav, login)
        is DetailRoute.ComicDetailBySlug -> ComicDetail(route.slug, nav, login)
        is ReaderRoute.ComicReader -> ComicReaderScreen(
            comicId = route.comicId, chapterNumber = route.chapterNumber, onBack = back,
            onOpenMembership = { nav.navigate(TopLevelRoute.Membership) }, onOpenLogin = login,
        )
        is DetailRoute.NovelDetail -> NovelDetail(route.novelId, nav, login)
        is DetailRoute.NovelDetailBySlug -> NovelDetail(route.slug, nav, login)
        is ReaderRoute.NovelReader -> NovelReaderScreen(
            novelId = route.novelId, chapterNumber = route.chapterNumber, onBack = back,
            onOpenMembership = { nav.navigate(TopLevelRoute.Membership) }, onOpenLogin = login,
        )
        is DetailRoute.AnimeDetail -> AnimeDetail(route.animeId, nav, login)
        is DetailRoute.AnimeDetailBySlug -> AnimeDetail(route.slug, nav, login)
        is ReaderRoute.AnimePlayer -> AnimePlayerScreen(animeSlug = route.animeId, episodeNo = route.episodeNo, onBack = back)
        // Filter routes open one list screen per kind, and item taps go to the shared detail
        // openers.
        FilterRoute.Game -> GameListScreen(onGameClick = game, onBack = back)
        is DetailRoute.GameDetail -> GameDetailScreen(route.gameId, onBack = back, onGameClick = game, onOpenLogin = login)
        is DetailRoute.GameDetailBySlug -> GameDetailScreen(route.slug, onBack = back, onGameClick = game, onOpenLogin = login)
        FilterRoute.Anime -> AnimeListScreen(onAnimeClick = anime, onBack = back)
        FilterRoute.Comic -> ComicListScreen(onComicClick = comic, onBack = back)
        FilterRoute.Novel -> NovelListScreen(onNovelClick = novel, onBack = back)
        is FeatureRoute.Search -> SearchScreen(route.query, route.searchType, onBack = back, game, novel, comic, anime)
        // The assistant opens games by slug instead of by id, and reuses the ticket detail and
        // ticket list routes.
        FeatureRoute.Assistant -> AssistantScreen(
            onBack = back,
            onGameClick = { nav.navigate(DetailRoute.GameDetailBySlug(it)) },
            onTicketClick = { nav.navigate(TicketRoute.Detail(it)) },
            onMyTickets = { nav.navigate(TicketRoute.List) },
        )
        is FeatureRoute.Help -> HelpScreen(route.helpType, onBack = back, onContactSupport = { nav.navigate(TicketRoute.Create()) })
        is TicketRoute.Detail -> TicketDetailScreen(route.ticketId, onBack = back)
        is TicketRoute.Create -> CreateTicketScreen(route.ticketType, onBack = back, onCreated = { nav.replace(TicketRoute.Detail(it)) })
        // On the account-change screens, cancelling and finishing both just pop back.
        ProfileRoute.ChangePassword -> ChangePasswordScreen(onBack = back, onDone = back)
        ProfileRoute.ChangeEmail -> ChangeEmailScreen(onBack = back, onDone = back)
        // Favorites and Likes take the four openers by position, in game, novel, comic, anime
        // order.
        ProfileRoute.Favorites -> FavoritesScreen(game, novel, comic, anime, onBack = back)
        ProfileRoute.Likes -> LikesScreen(game, novel, comic, anime, onBack = back)
        // Watch history resumes an anime in the player by slug and episode number.
        ProfileRoute.WatchHistory -> WatchHistoryScreen(onPlay = { slug, no -> nav.navigate(ReaderRoute.AnimePlayer(slug, no)) }, onBack = back)
        // The reader is chosen by type: COMIC opens ComicReader and any other type opens
        // NovelReader, both at the saved content id and chapter.
        ProfileRoute.ReadingHistory -> ReadingHistoryScreen(
            onContinue = {
                nav.navigate(
                    if (it.type == ReadingType.COMIC) ReaderRoute.ComicReader(it.contentId, it.chapterNumber)
                    else ReaderRoute.NovelReader(it.contentId, it.chapterNumber)
                )
            },
            onBack = back,
        )
        // Unlike the other Settings exits, logout uses clearAndNavigate with the Profile tab
        // instead of goBack.
        ProfileRoute.Settings -> SettingsScreen(
            onBack = back,
            onLoggedOut = { nav.clearAndNavigate(TopLevelRoute.Profile) },
            onChangeEmail = { nav.navigate(ProfileRoute.ChangeEmail) },
            onChangePassword = { nav.navigate(ProfileRoute.ChangePassword) },
        )
        // Comments and downloads link only to game details.
        ProfileRoute.MyComments -> MyCommentsScreen(onBack = back, onGameClick = game)
        ProfileRoute.Downloads -> DownloadScreen(onBack = back, onGameClick = game)
        // Orders can open a detail of any of the four content kinds.
        ProfileRoute.Orders -> OrdersScreen(onBack = back, onGameClick = game, onNovelClick = novel, onComicClick = comic, onAnimeClick = anime)
        // Recharge shares pay with Membership, so both end on PaymentWaiting with the same six
        // fields.
        ProfileRoute.Recharge -> RechargeScreen(onBack = back, onPay = pay)
        // Tapping a record opens PaymentDetail for that order number.
        ProfileRoute.PaymentRecords -> PaymentRecordsScreen(onBack = back, onItemClick = { nav.navigate(ProfileRoute.PaymentDetail(it)) })
        is ProfileRoute.PaymentDetail -> PaymentDetailScreen(
            orderNo = route.orderNo,
            onBack = back,
            onContinuePay = { nav.navigate(ProfileRoute.PaymentWaiting(it.orderNo, it.amount, it.paymentMethod, it.paymentUrl.orEmpty())) },
            onAppeal = { nav.navigate(ProfileRoute.PaymentAppealCreate(it)) },
            onViewAppeal = { nav.navigate(ProfileRoute.PaymentAppealDetail(it)) },
        )
        // Appeals open by public id. Creating an appeal replaces the form with the new appeal's
        // detail, so back skips the form.
        ProfileRoute.PaymentAppealList -> PaymentAppealListScreen(onBack = back, onItemClick = { nav.navigate(ProfileRoute.PaymentAppealDetail(it)) })
        is ProfileRoute.PaymentAppealDetail -> PaymentAppealDetailScreen(route.publicId, onBack = back)
        is ProfileRoute.PaymentAppealCreate -> CreatePaymentAppealScreen(
            orderNo = route.orderNo, onBack = back, onCreated = { nav.replace(ProfileRoute.PaymentAppealDetail(it)) },
        )
        is ProfileRoute.PaymentWaiting -> PaymentWaitingScreen(
            orderNo = route.orderNo, amount = route.amount, paymentMethod = route.paymentMethod,
            paymentUrl = route.paymentUrl, qrCodeUrl = route.qrCodeUrl, itemName = route.itemName, onDone = back,
        )
        else -> {}
    }
}

/**
 * Serves both the id and the slug route. Whatever string it is given becomes the reader's comicId
 * too, while related comics open by id.
 */
@Composable
private fun ComicDetail(comicId: String, nav: NavController, login: () -> Unit) = ComicDetailScreen(
    comicId = comicId,
    onBack = { nav.goBack() },
    onReadChapter = { nav.navigate(ReaderRoute.ComicReader(comicId, it)) },
    onComicClick = { nav.navigate(DetailRoute.ComicDetail(it)) },
    onOpenLogin = login,
)

/**
 * Playback takes the slug and episode from the screen's callback, not the animeId this wrapper was
 * given.
 */
@Composable
private fun AnimeDetail(animeId: String, nav: NavController, login: () -> Unit) = AnimeDetailScreen(
    animeId = animeId,
    onBack = { nav.goBack() },
    onPlay = { slug, episodeNo -> nav.navigate(ReaderRoute.AnimePlayer(slug, episodeNo)) },
    onAnimeClick = { nav.navigate(DetailRoute.AnimeDetail(it)) },
    onOpenLogin = login,
)

/**
 * The reader receives the id from the screen's callback, unlike ComicDetail, which reuses the
 * string it was given.
 */
@Composable
private fun NovelDetail(novelId: String, nav: NavController, login: () -> Unit) = NovelDetailScreen(
    novelId = novelId,
    onBack = { nav.goBack() },
    onReadChapter = { id, chapter -> nav.navigate(ReaderRoute.NovelReader(id, chapter)) },
    onNovelClick = { nav.navigate(DetailRoute.NovelDetail(it)) },
    onOpenLogin = login,
)
