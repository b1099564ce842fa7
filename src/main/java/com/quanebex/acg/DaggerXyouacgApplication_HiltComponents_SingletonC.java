/*
 * Wires the app's object graph as a tree of components: a singleton root, an activity-retained
 * component below it, then activity, fragment, view and view-model components, with a service
 * component hanging directly off the root. Each child is made through its own builder, keeps a
 * reference to every ancestor, and reaches shared objects through the root's provider fields.
 * Providers pick what to build by switching on an integer id, and the root wraps most of them so
 * each object is built on first use and then reused. The root builder must get an
 * ApplicationContextModule before build(), and constructing any component creates only provider
 * wrappers, never app objects.
 */
package com.quanebex.acg;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.api.AnimeApi;
import com.quanebex.acg.data.api.AssistantApi;
import com.quanebex.acg.data.api.AuthApi;
import com.quanebex.acg.data.api.CategoryApi;
import com.quanebex.acg.data.api.ComicApi;
import com.quanebex.acg.data.api.CommentApi;
import com.quanebex.acg.data.api.ConfigApi;
import com.quanebex.acg.data.api.DeviceApi;
import com.quanebex.acg.data.api.GameApi;
import com.quanebex.acg.data.api.HomeApi;
import com.quanebex.acg.data.api.IdempotencyKeyStore;
import com.quanebex.acg.data.api.NovelApi;
import com.quanebex.acg.data.api.PaymentApi;
import com.quanebex.acg.data.api.PaymentAppealApi;
import com.quanebex.acg.data.api.TicketApi;
import com.quanebex.acg.data.api.UserApi;
import com.quanebex.acg.data.auth.TokenRefresher;
import com.quanebex.acg.data.auth.TokenStore;
import com.quanebex.acg.data.download.AutoResumeWorker;
import com.quanebex.acg.data.download.AutoResumeWorker_AssistedFactory;
import com.quanebex.acg.data.download.BootReceiver;
import com.quanebex.acg.data.download.BootReceiver_MembersInjector;
import com.quanebex.acg.data.download.DownloadManager;
import com.quanebex.acg.data.download.DownloadStore;
import com.quanebex.acg.data.download.ExtractRepository;
import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.preference.AppLockPreference;
import com.quanebex.acg.data.preference.DownloadPreference;
import com.quanebex.acg.data.preference.ThemePreference;
import com.quanebex.acg.data.push.PushManager;
import com.quanebex.acg.data.push.PushMessagingService;
import com.quanebex.acg.data.push.PushMessagingService_MembersInjector;
import com.quanebex.acg.data.reading.ReadingHistoryStore;
import com.quanebex.acg.data.repository.AnimeRepository;
import com.quanebex.acg.data.repository.AssistantRepository;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.CategoryRepository;
import com.quanebex.acg.data.repository.ComicRepository;
import com.quanebex.acg.data.repository.CommentRepository;
import com.quanebex.acg.data.repository.ConfigRepository;
import com.quanebex.acg.data.repository.GameRepository;
import com.quanebex.acg.data.repository.HomeRepository;
import com.quanebex.acg.data.repository.NovelRepository;
import com.quanebex.acg.data.repository.OrderRepository;
import com.quanebex.acg.data.repository.PaymentAppealRepository;
import com.quanebex.acg.data.repository.PaymentRepository;
import com.quanebex.acg.data.repository.TicketRepository;
import com.quanebex.acg.data.repository.UserRepository;
import com.quanebex.acg.data.search.SearchHistoryStore;
import com.quanebex.acg.data.upload.PresignedUploader;
import com.quanebex.acg.di.NetworkModule_ProvidesAnimeApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesAssistantApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesCategoryApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesComicApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesCommentApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesConfigApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesDeviceApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesGameApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesHomeApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesNovelApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentAppealApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesTicketApiFactory;
import com.quanebex.acg.di.NetworkModule_ProvidesUserApiFactory;
import com.quanebex.acg.service.DownloadService;
import com.quanebex.acg.service.DownloadService_MembersInjector;
import com.quanebex.acg.ui.anime.AnimeDetailViewModel;
import com.quanebex.acg.ui.anime.AnimeDetailViewModel_HiltModules;
import com.quanebex.acg.ui.anime.AnimeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.anime.AnimeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.anime.AnimeListViewModel;
import com.quanebex.acg.ui.anime.AnimeListViewModel_HiltModules;
import com.quanebex.acg.ui.anime.AnimeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.anime.AnimeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.anime.AnimePlayerViewModel;
import com.quanebex.acg.ui.anime.AnimePlayerViewModel_HiltModules;
import com.quanebex.acg.ui.anime.AnimePlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.anime.AnimePlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.assistant.AssistantViewModel;
import com.quanebex.acg.ui.assistant.AssistantViewModel_HiltModules;
import com.quanebex.acg.ui.assistant.AssistantViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.assistant.AssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.auth.ForgotPasswordViewModel;
import com.quanebex.acg.ui.auth.ForgotPasswordViewModel_HiltModules;
import com.quanebex.acg.ui.auth.ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.auth.ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.auth.LoginViewModel;
import com.quanebex.acg.ui.auth.LoginViewModel_HiltModules;
import com.quanebex.acg.ui.auth.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.auth.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.auth.RegisterViewModel;
import com.quanebex.acg.ui.auth.RegisterViewModel_HiltModules;
import com.quanebex.acg.ui.auth.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.auth.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicDetailViewModel;
import com.quanebex.acg.ui.comic.ComicDetailViewModel_HiltModules;
import com.quanebex.acg.ui.comic.ComicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicListViewModel;
import com.quanebex.acg.ui.comic.ComicListViewModel_HiltModules;
import com.quanebex.acg.ui.comic.ComicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicReaderViewModel;
import com.quanebex.acg.ui.comic.ComicReaderViewModel_HiltModules;
import com.quanebex.acg.ui.comic.ComicReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.comic.ComicReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.comment.CommentsViewModel;
import com.quanebex.acg.ui.comment.CommentsViewModel_HiltModules;
import com.quanebex.acg.ui.comment.CommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.comment.CommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.AnimeHotViewModel;
import com.quanebex.acg.ui.foryou.AnimeHotViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.AnimeHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.AnimeHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.AnimeLatestViewModel;
import com.quanebex.acg.ui.foryou.AnimeLatestViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.AnimeLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.AnimeLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.ComicHotViewModel;
import com.quanebex.acg.ui.foryou.ComicHotViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.ComicHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.ComicHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.ComicLatestViewModel;
import com.quanebex.acg.ui.foryou.ComicLatestViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.ComicLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.ComicLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.GameHotViewModel;
import com.quanebex.acg.ui.foryou.GameHotViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.GameHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.GameHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.GameLatestViewModel;
import com.quanebex.acg.ui.foryou.GameLatestViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.GameLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.GameLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.NovelHotViewModel;
import com.quanebex.acg.ui.foryou.NovelHotViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.NovelHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.NovelHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.foryou.NovelLatestViewModel;
import com.quanebex.acg.ui.foryou.NovelLatestViewModel_HiltModules;
import com.quanebex.acg.ui.foryou.NovelLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.foryou.NovelLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.game.GameDetailViewModel;
import com.quanebex.acg.ui.game.GameDetailViewModel_HiltModules;
import com.quanebex.acg.ui.game.GameDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.game.GameDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.game.GameListViewModel;
import com.quanebex.acg.ui.game.GameListViewModel_HiltModules;
import com.quanebex.acg.ui.game.GameListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.game.GameListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.help.HelpViewModel;
import com.quanebex.acg.ui.help.HelpViewModel_HiltModules;
import com.quanebex.acg.ui.help.HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.help.HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.membership.MembershipViewModel;
import com.quanebex.acg.ui.membership.MembershipViewModel_HiltModules;
import com.quanebex.acg.ui.membership.MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.membership.MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelDetailViewModel;
import com.quanebex.acg.ui.novel.NovelDetailViewModel_HiltModules;
import com.quanebex.acg.ui.novel.NovelDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelListViewModel;
import com.quanebex.acg.ui.novel.NovelListViewModel_HiltModules;
import com.quanebex.acg.ui.novel.NovelListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelReaderViewModel;
import com.quanebex.acg.ui.novel.NovelReaderViewModel_HiltModules;
import com.quanebex.acg.ui.novel.NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.novel.NovelReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.payment.PaymentWaitingViewModel;
import com.quanebex.acg.ui.payment.PaymentWaitingViewModel_HiltModules;
import com.quanebex.acg.ui.payment.PaymentWaitingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.payment.PaymentWaitingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.ProfileViewModel;
import com.quanebex.acg.ui.profile.ProfileViewModel_HiltModules;
import com.quanebex.acg.ui.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.account.ChangeEmailViewModel;
import com.quanebex.acg.ui.profile.account.ChangeEmailViewModel_HiltModules;
import com.quanebex.acg.ui.profile.account.ChangeEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.account.ChangeEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.account.ChangePasswordViewModel;
import com.quanebex.acg.ui.profile.account.ChangePasswordViewModel_HiltModules;
import com.quanebex.acg.ui.profile.account.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.account.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.comments.MyCommentsViewModel;
import com.quanebex.acg.ui.profile.comments.MyCommentsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.comments.MyCommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.comments.MyCommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.downloads.DownloadViewModel;
import com.quanebex.acg.ui.profile.downloads.DownloadViewModel_HiltModules;
import com.quanebex.acg.ui.profile.downloads.DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.downloads.DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteAnimesViewModel;
import com.quanebex.acg.ui.profile.favorites.FavoriteAnimesViewModel_HiltModules;
import com.quanebex.acg.ui.profile.favorites.FavoriteAnimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteAnimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteComicsViewModel;
import com.quanebex.acg.ui.profile.favorites.FavoriteComicsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.favorites.FavoriteComicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteComicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel;
import com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel_HiltModules;
import com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteNovelsViewModel;
import com.quanebex.acg.ui.profile.favorites.FavoriteNovelsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.favorites.FavoriteNovelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.favorites.FavoriteNovelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedAnimesViewModel;
import com.quanebex.acg.ui.profile.likes.LikedAnimesViewModel_HiltModules;
import com.quanebex.acg.ui.profile.likes.LikedAnimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedAnimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedComicsViewModel;
import com.quanebex.acg.ui.profile.likes.LikedComicsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.likes.LikedComicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedComicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedGamesViewModel;
import com.quanebex.acg.ui.profile.likes.LikedGamesViewModel_HiltModules;
import com.quanebex.acg.ui.profile.likes.LikedGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedGamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel;
import com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.AnimeOrdersViewModel;
import com.quanebex.acg.ui.profile.orders.AnimeOrdersViewModel_HiltModules;
import com.quanebex.acg.ui.profile.orders.AnimeOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.AnimeOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.ComicOrdersViewModel;
import com.quanebex.acg.ui.profile.orders.ComicOrdersViewModel_HiltModules;
import com.quanebex.acg.ui.profile.orders.ComicOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.ComicOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.GameOrdersViewModel;
import com.quanebex.acg.ui.profile.orders.GameOrdersViewModel_HiltModules;
import com.quanebex.acg.ui.profile.orders.GameOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.GameOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel;
import com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel_HiltModules;
import com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel;
import com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel_HiltModules;
import com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel;
import com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealViewModel;
import com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealViewModel_HiltModules;
import com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel_HiltModules;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel_HiltModules;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryViewModel;
import com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryViewModel_HiltModules;
import com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.settings.SettingsViewModel;
import com.quanebex.acg.ui.profile.settings.SettingsViewModel_HiltModules;
import com.quanebex.acg.ui.profile.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel;
import com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel_HiltModules;
import com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.recharge.RechargeViewModel;
import com.quanebex.acg.ui.recharge.RechargeViewModel_HiltModules;
import com.quanebex.acg.ui.recharge.RechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.recharge.RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.scan.QrScanViewModel;
import com.quanebex.acg.ui.scan.QrScanViewModel_HiltModules;
import com.quanebex.acg.ui.scan.QrScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.scan.QrScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.search.SearchViewModel;
import com.quanebex.acg.ui.search.SearchViewModel_HiltModules;
import com.quanebex.acg.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.ticket.CreateTicketViewModel;
import com.quanebex.acg.ui.ticket.CreateTicketViewModel_HiltModules;
import com.quanebex.acg.ui.ticket.CreateTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.ticket.CreateTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.ticket.TicketDetailViewModel;
import com.quanebex.acg.ui.ticket.TicketDetailViewModel_HiltModules;
import com.quanebex.acg.ui.ticket.TicketDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.ticket.TicketDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quanebex.acg.ui.ticket.TicketListViewModel;
import com.quanebex.acg.ui.ticket.TicketListViewModel_HiltModules;
import com.quanebex.acg.ui.ticket.TicketListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quanebex.acg.ui.ticket.TicketListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for the whole graph: callers take a Builder, give it the context module and receive
 * a SingletonC. The private constructor means the outer class is never instantiated, so it only
 * groups the nested builders and component implementations.
 */
public final class DaggerXyouacgApplication_HiltComponents_SingletonC {
  private DaggerXyouacgApplication_HiltComponents_SingletonC() {}

  /**
   * Returns a fresh Builder on every call; builders share no state, so two calls can produce two
   * independent root graphs, each caching its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root needs. The field starts null and stays null unless
   * applicationContextModule(...) is called, which build() then checks.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module right here with a NullPointerException instead of letting
     * it surface later. Calling this twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws if applicationContextModule(...) was never called, since every case in the root's
     * switch that needs a Context reads that module. Otherwise the module goes to SingletonCImpl,
     * whose constructor only assigns provider wrappers, so no repository, client or store exists
     * yet when this returns.
     */
    public XyouacgApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the component between the root and activities. It is only created by
   * SingletonCImpl.retainedComponentBuilder(), which binds the root up front, so callers supply
   * just the SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements XyouacgApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is refused at once; build() separately checks that this setter was called at all.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Each build makes a new ActivityRetainedCImpl with its own lifecycle provider, so two
     * retained components never share an ActivityRetainedLifecycle.
     */
    @Override
    public XyouacgApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Only made by ActivityRetainedCImpl.activityComponentBuilder(), which passes both ancestors, so
   * the activity component can reach the root's singletons and pass the retained component on to
   * view-model creation.
   */
  private static final class ActivityCBuilder implements XyouacgApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the activity after a null check; the same Activity instance is passed on to the
     * ActivityCImpl constructor.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws if activity(...) was skipped, then wires the new activity component under the two
     * ancestors supplied when this builder was made.
     */
    @Override
    public XyouacgApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(); it carries all three ancestors down so
   * the fragment component can reuse its activity's view-model factory instead of owning one.
   */
  private static final class FragmentCBuilder implements XyouacgApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null check on the fragment; a second call replaces the first fragment.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Requires fragment(...) to have been called, then creates the fragment component with the
     * full ancestor chain from this builder.
     */
    @Override
    public XyouacgApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fourth level under a fragment: a View inside a fragment gets a component that knows its
   * fragment, activity, retained and root ancestors, all fixed when FragmentCImpl made this
   * builder.
   */
  private static final class ViewWithFragmentCBuilder implements XyouacgApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null check on the view; build() checks separately that it was set.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws if view(...) was not called, then passes every ancestor plus the view to the new
     * component.
     */
    @Override
    public XyouacgApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * For views hosted directly by an activity; it comes from ActivityCImpl.viewComponentBuilder(),
   * so unlike ViewWithFragmentCBuilder it has no fragment ancestor.
   */
  private static final class ViewCBuilder implements XyouacgApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws if view(...) was skipped; the result sits under the activity component with no
     * fragment in its chain.
     */
    @Override
    public XyouacgApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. It carries the root and retained
   * components but not the activity component, so a view model built through it never holds a
   * reference to the activity's component.
   */
  private static final class ViewModelCBuilder implements XyouacgApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected here; the handle reaches ViewModelCImpl's constructor and its initialize
     * methods.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Each requirement is checked on its own, so leaving out either value throws even when the
     * other was set.
     */
    @Override
    public XyouacgApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Hangs directly off the root: service components have SingletonCImpl as their only ancestor, so
   * services reach singletons but nothing tied to an activity or view model.
   */
  private static final class ServiceCBuilder implements XyouacgApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws if service(...) was not called, then creates a ServiceCImpl whose injection methods
     * draw on the root's providers.
     */
    @Override
    public XyouacgApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds its ancestor chain and nothing more; it declares no providers or injection methods, so
   * anything a fragment-hosted view needs is resolved through ancestors.
   */
  private static final class ViewWithFragmentCImpl extends XyouacgApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Copies four ancestor references; the view passed in is accepted but not stored, since this
     * component offers nothing that would use it.
     */
    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component: it exposes the activity's view-model factory and builds view
   * components for views inside the fragment.
   */
  private static final class FragmentCImpl extends XyouacgApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Stores three ancestors; the fragment argument is not kept in a field.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view-model factory uses the same
     * 59-entry key map and the same retained component as its activity's. ActivityCImpl builds a
     * new factory object on each call, so two calls return distinct but equivalent objects.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Adds this fragment component as the fourth ancestor, which is what sets a fragment-hosted
     * view apart from one hosted straight by the activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-hosted view component; like ViewWithFragmentCImpl it only keeps ancestors and adds no
   * bindings.
   */
  private static final class ViewCImpl extends XyouacgApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component: it gives activities their view-model factory and key set and starts
   * fragment and view components.
   */
  private static final class ActivityCImpl extends XyouacgApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Keeps the root and retained components; the activity itself is not stored, since nothing
     * built here depends on it.
     */
    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body, so no members are set on MainActivity through this graph; any new injected field
     * there would need an assignment here to be filled.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Pairs the full key map with a new ViewModelCBuilder; the factory uses the keys to recognise
     * this graph's view models and the builder to create a ViewModelCImpl for each. Both objects
     * are new on every call, including calls arriving through FragmentCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Rebuilds the key map on each call; the map holds only class-name strings and Booleans, so no
     * view-model class is touched to build it.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps each view model's key name to the Boolean its KeyModule.provide() returns: 59
      // entries, matching builderWithExpectedSize(59) and the ids 0 to 58 in ViewModelCImpl.
      // LazyClassKeyMap resolves Class lookups by these names, so a class left out here is not
      // treated as one of this graph's view models. ImmutableMap's builder throws on duplicate
      // keys at build(), so listing a class twice fails the first time this runs.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(59).put(AnimeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimeDetailViewModel_HiltModules.KeyModule.provide()).put(AnimeHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimeHotViewModel_HiltModules.KeyModule.provide()).put(AnimeLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimeLatestViewModel_HiltModules.KeyModule.provide()).put(AnimeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimeListViewModel_HiltModules.KeyModule.provide()).put(AnimeOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimeOrdersViewModel_HiltModules.KeyModule.provide()).put(AnimePlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnimePlayerViewModel_HiltModules.KeyModule.provide()).put(AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppViewModel_HiltModules.KeyModule.provide()).put(AssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AssistantViewModel_HiltModules.KeyModule.provide()).put(ChangeEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangeEmailViewModel_HiltModules.KeyModule.provide()).put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(ComicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicDetailViewModel_HiltModules.KeyModule.provide()).put(ComicHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicHotViewModel_HiltModules.KeyModule.provide()).put(ComicLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicLatestViewModel_HiltModules.KeyModule.provide()).put(ComicListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicListViewModel_HiltModules.KeyModule.provide()).put(ComicOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicOrdersViewModel_HiltModules.KeyModule.provide()).put(ComicReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComicReaderViewModel_HiltModules.KeyModule.provide()).put(CommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentsViewModel_HiltModules.KeyModule.provide()).put(CreatePaymentAppealViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreatePaymentAppealViewModel_HiltModules.KeyModule.provide()).put(CreateTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreateTicketViewModel_HiltModules.KeyModule.provide()).put(DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DownloadViewModel_HiltModules.KeyModule.provide()).put(FavoriteAnimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoriteAnimesViewModel_HiltModules.KeyModule.provide()).put(FavoriteComicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoriteComicsViewModel_HiltModules.KeyModule.provide()).put(FavoriteGamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoriteGamesViewModel_HiltModules.KeyModule.provide()).put(FavoriteNovelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoriteNovelsViewModel_HiltModules.KeyModule.provide()).put(ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).put(GameDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameDetailViewModel_HiltModules.KeyModule.provide()).put(GameHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameHotViewModel_HiltModules.KeyModule.provide()).put(GameLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameLatestViewModel_HiltModules.KeyModule.provide()).put(GameListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameListViewModel_HiltModules.KeyModule.provide()).put(GameOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameOrdersViewModel_HiltModules.KeyModule.provide()).put(HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HelpViewModel_HiltModules.KeyModule.provide()).put(LikedAnimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LikedAnimesViewModel_HiltModules.KeyModule.provide()).put(LikedComicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LikedComicsViewModel_HiltModules.KeyModule.provide()).put(LikedGamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LikedGamesViewModel_HiltModules.KeyModule.provide()).put(LikedNovelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LikedNovelsViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MembershipViewModel_HiltModules.KeyModule.provide()).put(MyCommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyCommentsViewModel_HiltModules.KeyModule.provide()).put(NovelDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelDetailViewModel_HiltModules.KeyModule.provide()).put(NovelHotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelHotViewModel_HiltModules.KeyModule.provide()).put(NovelLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelLatestViewModel_HiltModules.KeyModule.provide()).put(NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelListViewModel_HiltModules.KeyModule.provide()).put(NovelOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelOrdersViewModel_HiltModules.KeyModule.provide()).put(NovelReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelReaderViewModel_HiltModules.KeyModule.provide()).put(PaymentAppealDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentAppealDetailViewModel_HiltModules.KeyModule.provide()).put(PaymentAppealListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentAppealListViewModel_HiltModules.KeyModule.provide()).put(PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentDetailViewModel_HiltModules.KeyModule.provide()).put(PaymentRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentRecordsViewModel_HiltModules.KeyModule.provide()).put(PaymentWaitingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentWaitingViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(QrScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrScanViewModel_HiltModules.KeyModule.provide()).put(ReadingHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReadingHistoryViewModel_HiltModules.KeyModule.provide()).put(RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RechargeViewModel_HiltModules.KeyModule.provide()).put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(TicketDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketDetailViewModel_HiltModules.KeyModule.provide()).put(TicketListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketListViewModel_HiltModules.KeyModule.provide()).put(WatchHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchHistoryViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Same builder shape as the one inside getHiltInternalFactoryFactory: root plus retained
     * component, with the activity left out.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the third ancestor of every fragment component it starts.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds components for views attached directly to the activity; fragment-hosted views go
     * through FragmentCImpl instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per view-model component; the constructor fills 59 provider fields and
   * getHiltViewModelMap exposes them by class name. None of these providers is wrapped in
   * DoubleCheck, so every get() constructs a new view model, while the singleton dependencies
   * passed to each constructor are shared across all of them.
   */
  private static final class ViewModelCImpl extends XyouacgApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields below, their ids in the initialize methods and the case labels in
     * SwitchingProvider.get() all follow one alphabetical list of view-model simple names; for
     * example the seventh field, appViewModelProvider, receives id 6 and case 6 builds
     * AppViewModel.
     */
    Provider<AnimeDetailViewModel> animeDetailViewModelProvider;

    Provider<AnimeHotViewModel> animeHotViewModelProvider;

    Provider<AnimeLatestViewModel> animeLatestViewModelProvider;

    Provider<AnimeListViewModel> animeListViewModelProvider;

    Provider<AnimeOrdersViewModel> animeOrdersViewModelProvider;

    Provider<AnimePlayerViewModel> animePlayerViewModelProvider;

    /**
     * AppViewModel and its key classes live in this file's own package, so, unlike the other view
     * models, they appear with no import.
     */
    Provider<AppViewModel> appViewModelProvider;

    Provider<AssistantViewModel> assistantViewModelProvider;

    Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

    Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    Provider<ComicDetailViewModel> comicDetailViewModelProvider;

    Provider<ComicHotViewModel> comicHotViewModelProvider;

    Provider<ComicLatestViewModel> comicLatestViewModelProvider;

    Provider<ComicListViewModel> comicListViewModelProvider;

    Provider<ComicOrdersViewModel> comicOrdersViewModelProvider;

    Provider<ComicReaderViewModel> comicReaderViewModelProvider;

    Provider<CommentsViewModel> commentsViewModelProvider;

    Provider<CreatePaymentAppealViewModel> createPaymentAppealViewModelProvider;

    Provider<CreateTicketViewModel> createTicketViewModelProvider;

    Provider<DownloadViewModel> downloadViewModelProvider;

    Provider<FavoriteAnimesViewModel> favoriteAnimesViewModelProvider;

    Provider<FavoriteComicsViewModel> favoriteComicsViewModelProvider;

    Provider<FavoriteGamesViewModel> favoriteGamesViewModelProvider;

    Provider<FavoriteNovelsViewModel> favoriteNovelsViewModelProvider;

    Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    Provider<GameDetailViewModel> gameDetailViewModelProvider;

    Provider<GameHotViewModel> gameHotViewModelProvider;

    Provider<GameLatestViewModel> gameLatestViewModelProvider;

    Provider<GameListViewModel> gameListViewModelProvider;

    Provider<GameOrdersViewModel> gameOrdersViewModelProvider;

    Provider<HelpViewModel> helpViewModelProvider;

    Provider<LikedAnimesViewModel> likedAnimesViewModelProvider;

    Provider<LikedComicsViewModel> likedComicsViewModelProvider;

    Provider<LikedGamesViewModel> likedGamesViewModelProvider;

    Provider<LikedNovelsViewModel> likedNovelsViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MembershipViewModel> membershipViewModelProvider;

    Provider<MyCommentsViewModel> myCommentsViewModelProvider;

    Provider<NovelDetailViewModel> novelDetailViewModelProvider;

    Provider<NovelHotViewModel> novelHotViewModelProvider;

    Provider<NovelLatestViewModel> novelLatestViewModelProvider;

    Provider<NovelListViewModel> novelListViewModelProvider;

    Provider<NovelOrdersViewModel> novelOrdersViewModelProvider;

    Provider<NovelReaderViewModel> novelReaderViewModelProvider;

    Provider<PaymentAppealDetailViewModel> paymentAppealDetailViewModelProvider;

    Provider<PaymentAppealListViewModel> paymentAppealListViewModelProvider;

    Provider<PaymentDetailViewModel> paymentDetailViewModelProvider;

    Provider<PaymentRecordsViewModel> paymentRecordsViewModelProvider;

    Provider<PaymentWaitingViewModel> paymentWaitingViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<QrScanViewModel> qrScanViewModelProvider;

    Provider<ReadingHistoryViewModel> readingHistoryViewModelProvider;

    Provider<RechargeViewModel> rechargeViewModelProvider;

    Provider<RegisterViewModel> registerViewModelProvider;

    Provider<SearchViewModel> searchViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<TicketDetailViewModel> ticketDetailViewModelProvider;

    Provider<TicketListViewModel> ticketListViewModelProvider;

    Provider<WatchHistoryViewModel> watchHistoryViewModelProvider;

    /**
     * Assigns the ancestors before the initialize calls because each SwitchingProvider copies
     * singletonCImpl and activityRetainedCImpl when constructed; with the order swapped they would
     * copy null and every later get() would throw. viewModelCImpl is a field initializer, so it is
     * already set when the body runs.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The three calls together assign all 59 fields; each one only creates dispatch objects, so
      // building a ViewModelCImpl constructs no view model and no repository.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 to 24, AnimeDetailViewModel through ForgotPasswordViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each line pairs a field with the id of its case in get(); changing an id without moving
      // its case would make the provider return a different class and fail at the caller's cast,
      // not here.
      this.animeDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.animeHotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.animeLatestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.animeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.animeOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.animePlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.assistantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.changeEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.comicDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.comicHotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.comicLatestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.comicListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.comicOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.comicReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.createPaymentAppealViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.createTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.downloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.favoriteAnimesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.favoriteComicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.favoriteGamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.favoriteNovelsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns ids 25 to 49, GameDetailViewModel through ProfileViewModel, continuing the count
     * from initialize without gaps.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.gameDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.gameHotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.gameLatestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.gameListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.gameOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.likedAnimesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.likedComicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.likedGamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.likedNovelsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.membershipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.myCommentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.novelDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.novelHotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.novelLatestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.novelListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.novelOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.novelReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.paymentAppealDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.paymentAppealListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.paymentDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.paymentRecordsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.paymentWaitingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Assigns the last ids, 50 to 58, QrScanViewModel through WatchHistoryViewModel, bringing the
     * total to 59.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.qrScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.readingHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.rechargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.ticketDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.ticketListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.watchHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
    }

    /**
     * Map from view-model class to its provider, queried by the view-model factory once the key
     * map has marked a class as one of this graph's.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Pairs each BindsModule key name with the matching provider field; the raw Provider cast
      // lets a typed provider sit under the map's Provider<ViewModel> value type. Example: a
      // request for LoginViewModel finds loginViewModelProvider, whose id 35 reaches case 35 and
      // returns a new LoginViewModel built from the shared AuthRepository and AnalyticsHelper. The
      // map is rebuilt per call, but its values are always the same fields.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(59).put(AnimeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animeDetailViewModelProvider)).put(AnimeHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animeHotViewModelProvider)).put(AnimeLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animeLatestViewModelProvider)).put(AnimeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animeListViewModelProvider)).put(AnimeOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animeOrdersViewModelProvider)).put(AnimePlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) animePlayerViewModelProvider)).put(AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appViewModelProvider)).put(AssistantViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) assistantViewModelProvider)).put(ChangeEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changeEmailViewModelProvider)).put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changePasswordViewModelProvider)).put(ComicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicDetailViewModelProvider)).put(ComicHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicHotViewModelProvider)).put(ComicLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicLatestViewModelProvider)).put(ComicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicListViewModelProvider)).put(ComicOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicOrdersViewModelProvider)).put(ComicReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comicReaderViewModelProvider)).put(CommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) commentsViewModelProvider)).put(CreatePaymentAppealViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) createPaymentAppealViewModelProvider)).put(CreateTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) createTicketViewModelProvider)).put(DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) downloadViewModelProvider)).put(FavoriteAnimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoriteAnimesViewModelProvider)).put(FavoriteComicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoriteComicsViewModelProvider)).put(FavoriteGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoriteGamesViewModelProvider)).put(FavoriteNovelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoriteNovelsViewModelProvider)).put(ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) forgotPasswordViewModelProvider)).put(GameDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameDetailViewModelProvider)).put(GameHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameHotViewModelProvider)).put(GameLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameLatestViewModelProvider)).put(GameListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameListViewModelProvider)).put(GameOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameOrdersViewModelProvider)).put(HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) helpViewModelProvider)).put(LikedAnimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) likedAnimesViewModelProvider)).put(LikedComicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) likedComicsViewModelProvider)).put(LikedGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) likedGamesViewModelProvider)).put(LikedNovelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) likedNovelsViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) membershipViewModelProvider)).put(MyCommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myCommentsViewModelProvider)).put(NovelDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelDetailViewModelProvider)).put(NovelHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelHotViewModelProvider)).put(NovelLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelLatestViewModelProvider)).put(NovelListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelListViewModelProvider)).put(NovelOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelOrdersViewModelProvider)).put(NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelReaderViewModelProvider)).put(PaymentAppealDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentAppealDetailViewModelProvider)).put(PaymentAppealListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentAppealListViewModelProvider)).put(PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentDetailViewModelProvider)).put(PaymentRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentRecordsViewModelProvider)).put(PaymentWaitingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentWaitingViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(QrScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrScanViewModelProvider)).put(ReadingHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) readingHistoryViewModelProvider)).put(RechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rechargeViewModelProvider)).put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerViewModelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(TicketDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ticketDetailViewModelProvider)).put(TicketListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ticketListViewModelProvider)).put(WatchHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) watchHistoryViewModelProvider)).build());
    }

    /**
     * Always empty: no view model here is created through an assisted factory, so all creation
     * goes through getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A single class serves all 59 view models: the id fixed at construction selects the
     * constructor in get(). Holding the root lets each case fetch its dependencies from singleton
     * providers at call time, not when the provider is made.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Must equal one of the case labels 0 to 58; any other value reaches the default branch and
       * throws AssertionError on every get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case reads root providers, so a view model's dependencies are created on first demand
       * and shared afterwards. The unchecked cast is sound only while each field keeps the id
       * whose case builds its type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.quanebex.acg.ui.anime.AnimeDetailViewModel 
          // Four shared dependencies; if this is the first request for authRepositoryProvider, it
          // triggers AuthApi and through it Retrofit, Json, OkHttpClient, TokenStore and
          // TokenRefresher in one chain.
          return (T) new AnimeDetailViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 1: // com.quanebex.acg.ui.foryou.AnimeHotViewModel 
          // The hot and latest feed view models for every media type take this same pair.
          // HomeRepository in turn needs all four media repositories, so whichever of these is
          // built first creates the game, novel, comic and anime repositories as well.
          return (T) new AnimeHotViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 2: // com.quanebex.acg.ui.foryou.AnimeLatestViewModel 
          return (T) new AnimeLatestViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 3: // com.quanebex.acg.ui.anime.AnimeListViewModel 
          // List screens for anime, comic, game and novel share this shape: their media
          // repository, CategoryRepository, SearchHistoryStore and InteractionStore, all
          // singletons, so search history and interactions are common to the four lists.
          return (T) new AnimeListViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.searchHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 4: // com.quanebex.acg.ui.profile.orders.AnimeOrdersViewModel 
          // The four order view models all receive the one OrderRepository, which itself holds all
          // four media APIs plus ConfigRepository.
          return (T) new AnimeOrdersViewModel(singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 5: // com.quanebex.acg.ui.anime.AnimePlayerViewModel 
          // No InteractionStore here, unlike the detail view model; the player only needs the
          // anime repository and analytics.
          return (T) new AnimePlayerViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 6: // com.quanebex.acg.AppViewModel 
          // Takes the most app-wide state of any view model: auth, config, theme and app-lock
          // preferences plus analytics, each the same instance SettingsViewModel or others
          // receive.
          return (T) new AppViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.configRepositoryProvider.get(), singletonCImpl.themePreferenceProvider.get(), singletonCImpl.appLockPreferenceProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 7: // com.quanebex.acg.ui.assistant.AssistantViewModel 
          // Single dependency; AssistantRepository brings in AssistantApi, ConfigRepository and
          // PresignedUploader on its first build.
          return (T) new AssistantViewModel(singletonCImpl.assistantRepositoryProvider.get());

          case 8: // com.quanebex.acg.ui.profile.account.ChangeEmailViewModel 
          // Both account view models, email and password, take only UserRepository, so user data
          // changes go through one shared repository.
          return (T) new ChangeEmailViewModel(singletonCImpl.userRepositoryProvider.get());

          case 9: // com.quanebex.acg.ui.profile.account.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.userRepositoryProvider.get());

          case 10: // com.quanebex.acg.ui.comic.ComicDetailViewModel 
          // Gets the same ReadingHistoryStore as NovelDetailViewModel and ReadingHistoryViewModel,
          // so history recorded from a comic detail screen is held by the store the history screen
          // reads.
          return (T) new ComicDetailViewModel(singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.readingHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 11: // com.quanebex.acg.ui.foryou.ComicHotViewModel 
          return (T) new ComicHotViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 12: // com.quanebex.acg.ui.foryou.ComicLatestViewModel 
          return (T) new ComicLatestViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 13: // com.quanebex.acg.ui.comic.ComicListViewModel 
          return (T) new ComicListViewModel(singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.searchHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 14: // com.quanebex.acg.ui.profile.orders.ComicOrdersViewModel 
          return (T) new ComicOrdersViewModel(singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 15: // com.quanebex.acg.ui.comic.ComicReaderViewModel 
          // The one view model here given a Context; it is the application Context from the module
          // handed to Builder, obtained through provideContext at each construction, not an
          // activity.
          return (T) new ComicReaderViewModel(singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsHelperProvider.get());

          case 16: // com.quanebex.acg.ui.comment.CommentsViewModel 
          // Comment screens and MyCommentsViewModel share one CommentRepository built from
          // CommentApi alone.
          return (T) new CommentsViewModel(singletonCImpl.commentRepositoryProvider.get());

          case 17: // com.quanebex.acg.ui.profile.payments.appeal.CreatePaymentAppealViewModel 
          // Payment appeal creation shares PaymentAppealRepository with the appeal list, appeal
          // detail and payment detail view models.
          return (T) new CreatePaymentAppealViewModel(singletonCImpl.paymentAppealRepositoryProvider.get());

          case 18: // com.quanebex.acg.ui.ticket.CreateTicketViewModel 
          // Receives the shared IdempotencyKeyStore, the same instance TicketDetailViewModel gets
          // in case 56.
          return (T) new CreateTicketViewModel(singletonCImpl.ticketRepositoryProvider.get(), singletonCImpl.idempotencyKeyStoreProvider.get());

          case 19: // com.quanebex.acg.ui.profile.downloads.DownloadViewModel 
          // Gets the same DownloadManager, DownloadStore, DownloadPreference and ExtractRepository
          // objects that DownloadManager was itself built with, because every one of them is
          // DoubleCheck-cached at the root.
          return (T) new DownloadViewModel(singletonCImpl.downloadManagerProvider.get(), singletonCImpl.downloadStoreProvider.get(), singletonCImpl.downloadPreferenceProvider.get(), singletonCImpl.extractRepositoryProvider.get());

          case 20: // com.quanebex.acg.ui.profile.favorites.FavoriteAnimesViewModel 
          return (T) new FavoriteAnimesViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 21: // com.quanebex.acg.ui.profile.favorites.FavoriteComicsViewModel 
          return (T) new FavoriteComicsViewModel(singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 22: // com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel 
          return (T) new FavoriteGamesViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 23: // com.quanebex.acg.ui.profile.favorites.FavoriteNovelsViewModel 
          return (T) new FavoriteNovelsViewModel(singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 24: // com.quanebex.acg.ui.auth.ForgotPasswordViewModel 
          // Password recovery needs only AuthRepository; it shares that instance with login,
          // register and other auth-aware screens.
          return (T) new ForgotPasswordViewModel(singletonCImpl.authRepositoryProvider.get());

          case 25: // com.quanebex.acg.ui.game.GameDetailViewModel 
          // The only detail view model given DownloadManager, and it is the same manager injected
          // into the application and BootReceiver.
          return (T) new GameDetailViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.downloadManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 26: // com.quanebex.acg.ui.foryou.GameHotViewModel 
          return (T) new GameHotViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 27: // com.quanebex.acg.ui.foryou.GameLatestViewModel 
          return (T) new GameLatestViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 28: // com.quanebex.acg.ui.game.GameListViewModel 
          return (T) new GameListViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.searchHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 29: // com.quanebex.acg.ui.profile.orders.GameOrdersViewModel 
          return (T) new GameOrdersViewModel(singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 30: // com.quanebex.acg.ui.help.HelpViewModel 
          // Help content comes through ConfigRepository, the same repository the media
          // repositories consult.
          return (T) new HelpViewModel(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 31: // com.quanebex.acg.ui.profile.likes.LikedAnimesViewModel 
          // Liked and favourite lists for each media type pair that type's repository with the
          // shared InteractionStore.
          return (T) new LikedAnimesViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 32: // com.quanebex.acg.ui.profile.likes.LikedComicsViewModel 
          return (T) new LikedComicsViewModel(singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 33: // com.quanebex.acg.ui.profile.likes.LikedGamesViewModel 
          return (T) new LikedGamesViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 34: // com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel 
          return (T) new LikedNovelsViewModel(singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 35: // com.quanebex.acg.ui.auth.LoginViewModel 
          // Login and register both take the pair AuthRepository and AnalyticsHelper.
          return (T) new LoginViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 36: // com.quanebex.acg.ui.membership.MembershipViewModel 
          // Five shared dependencies: auth and user data, config, payments and analytics.
          return (T) new MembershipViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.configRepositoryProvider.get(), singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 37: // com.quanebex.acg.ui.profile.comments.MyCommentsViewModel 
          return (T) new MyCommentsViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 38: // com.quanebex.acg.ui.novel.NovelDetailViewModel 
          // Mirrors ComicDetailViewModel's dependency list with the novel repository in place of
          // the comic one.
          return (T) new NovelDetailViewModel(singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.readingHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 39: // com.quanebex.acg.ui.foryou.NovelHotViewModel 
          return (T) new NovelHotViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 40: // com.quanebex.acg.ui.foryou.NovelLatestViewModel 
          return (T) new NovelLatestViewModel(singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 41: // com.quanebex.acg.ui.novel.NovelListViewModel 
          return (T) new NovelListViewModel(singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.searchHistoryStoreProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 42: // com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel 
          return (T) new NovelOrdersViewModel(singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 43: // com.quanebex.acg.ui.novel.NovelReaderViewModel 
          // Unlike ComicReaderViewModel this reader gets no Context, only the novel repository,
          // auth and analytics.
          return (T) new NovelReaderViewModel(singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 44: // com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel 
          return (T) new PaymentAppealDetailViewModel(singletonCImpl.paymentAppealRepositoryProvider.get());

          case 45: // com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel 
          return (T) new PaymentAppealListViewModel(singletonCImpl.paymentAppealRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 46: // com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel 
          // Needs both payment repositories, so a payment's detail and its appeals are read
          // through the same instances the other payment screens use.
          return (T) new PaymentDetailViewModel(singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.paymentAppealRepositoryProvider.get());

          case 47: // com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel 
          return (T) new PaymentRecordsViewModel(singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 48: // com.quanebex.acg.ui.payment.PaymentWaitingViewModel 
          // Payment waiting and recharge share one shape: payments, user data and analytics.
          return (T) new PaymentWaitingViewModel(singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 49: // com.quanebex.acg.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 50: // com.quanebex.acg.ui.scan.QrScanViewModel 
          // QR scanning uses only AuthRepository.
          return (T) new QrScanViewModel(singletonCImpl.authRepositoryProvider.get());

          case 51: // com.quanebex.acg.ui.profile.readinghistory.ReadingHistoryViewModel 
          // Takes only the store that ComicDetailViewModel and NovelDetailViewModel also write to.
          return (T) new ReadingHistoryViewModel(singletonCImpl.readingHistoryStoreProvider.get());

          case 52: // com.quanebex.acg.ui.recharge.RechargeViewModel 
          return (T) new RechargeViewModel(singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 53: // com.quanebex.acg.ui.auth.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 54: // com.quanebex.acg.ui.search.SearchViewModel 
          // Takes all four media repositories at once, so the first search can build all of them
          // if no earlier screen did.
          return (T) new SearchViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 55: // com.quanebex.acg.ui.profile.settings.SettingsViewModel 
          // Settings shares ThemePreference and AppLockPreference with AppViewModel and
          // DownloadPreference with DownloadManager and DownloadViewModel.
          return (T) new SettingsViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.themePreferenceProvider.get(), singletonCImpl.downloadPreferenceProvider.get(), singletonCImpl.appLockPreferenceProvider.get());

          case 56: // com.quanebex.acg.ui.ticket.TicketDetailViewModel 
          // Uses the same IdempotencyKeyStore as CreateTicketViewModel.
          return (T) new TicketDetailViewModel(singletonCImpl.ticketRepositoryProvider.get(), singletonCImpl.idempotencyKeyStoreProvider.get());

          case 57: // com.quanebex.acg.ui.ticket.TicketListViewModel 
          return (T) new TicketListViewModel(singletonCImpl.ticketRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          case 58: // com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel 
          // Watch history is served from AnimeRepository together with the shared
          // InteractionStore.
          return (T) new WatchHistoryViewModel(singletonCImpl.animeRepositoryProvider.get(), singletonCImpl.interactionStoreProvider.get());

          // Reached only if an id outside 0 to 58 was passed in; the AssertionError carries that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and activities; its one binding, ActivityRetainedLifecycle, is cached
   * per instance, and it starts activity components.
   */
  private static final class ActivityRetainedCImpl extends XyouacgApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Assigns singletonCImpl before initialize because the SwitchingProvider created there copies
     * it.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a per-component singleton: every
      // getActivityRetainedLifecycle() call on this component returns the object created by the
      // first call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder carrying this retained component, so every activity built
     * from it shares the same retained lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the id 0 case; later calls return the cached
     * one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch pattern as the other SwitchingProvider classes, but with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from a static library factory method with no arguments; caching comes from
          // the DoubleCheck wrapper, not from this case.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned, so this branch is reached only if a new id is added
          // without its case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component: it sets shared fields on the push messaging service and the download
   * service, drawing on the root only.
   */
  private static final class ServiceCImpl extends XyouacgApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Keeps just the root; the service argument is not stored.
     */
    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Called by the push service; forwards to a private helper that sets the field and returns the
     * instance.
     */
    @Override
    public void injectPushMessagingService(PushMessagingService pushMessagingService) {
      injectPushMessagingService2(pushMessagingService);
    }

    /**
     * Called by the download service; forwards to the helper below.
     */
    @Override
    public void injectDownloadService(DownloadService downloadService) {
      injectDownloadService2(downloadService);
    }

    /**
     * Sets the service's push manager to the root's single PushManager, the same object injected
     * into the application.
     */
    private PushMessagingService injectPushMessagingService2(PushMessagingService instance) {
      PushMessagingService_MembersInjector.injectPushManager(instance, singletonCImpl.pushManagerProvider.get());
      return instance;
    }

    /**
     * The service gets the shared DownloadStore, the same instance DownloadManager and
     * DownloadViewModel hold, so all three work with one object.
     */
    private DownloadService injectDownloadService2(DownloadService instance) {
      DownloadService_MembersInjector.injectStore(instance, singletonCImpl.downloadStoreProvider.get());
      return instance;
    }
  }

  /**
   * Root of the tree and owner of every shared object: 49 provider fields, each a
   * SwitchingProvider with an id from 0 to 48, all but one wrapped in DoubleCheck. It also injects
   * the application and BootReceiver and builds the worker factory.
   */
  private static final class SingletonCImpl extends XyouacgApplication_HiltComponents.SingletonC {
    /**
     * Kept because every case that needs a Context calls provideContext on it when get() runs,
     * long after the constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields below are only assigned in initialize and initialize2; they stay null until
     * the constructor runs those, and any get() before then is impossible since the component is
     * not yet returned.
     */
    Provider<PushManager> pushManagerProvider;

    Provider<DownloadManager> downloadManagerProvider;

    /**
     * SingleCheck, not DoubleCheck: the factory is cached without locking, so a race on first use
     * may build more than one factory object. Each still fetches DownloadManager through its
     * DoubleCheck provider, so every worker sees the same manager.
     */
    Provider<AutoResumeWorker_AssistedFactory> autoResumeWorker_AssistedFactoryProvider;

    Provider<Json> providesJsonProvider;

    Provider<TokenStore> tokenStoreProvider;

    /**
     * Part of a loop with Retrofit; see the DelegateFactory assignment in initialize.
     */
    Provider<TokenRefresher> tokenRefresherProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Filled in two steps in initialize, first with an empty DelegateFactory and later with the
     * real cached provider.
     */
    Provider<Retrofit> providesRetrofitProvider;

    Provider<DeviceApi> providesDeviceApiProvider;

    Provider<AuthApi> providesAuthApiProvider;

    /**
     * One AuthRepository serves PushManager and more than ten view models, so login state held by
     * it is common to all of them.
     */
    Provider<AuthRepository> authRepositoryProvider;

    Provider<AnalyticsHelper> analyticsHelperProvider;

    Provider<UserApi> providesUserApiProvider;

    Provider<UserRepository> userRepositoryProvider;

    Provider<GameApi> providesGameApiProvider;

    /**
     * Built with no arguments and handed to the four media repositories and many view models, so
     * they all share one store.
     */
    Provider<InteractionStore> interactionStoreProvider;

    Provider<ConfigApi> providesConfigApiProvider;

    Provider<ConfigRepository> configRepositoryProvider;

    Provider<GameRepository> gameRepositoryProvider;

    /**
     * Shared by DownloadManager, DownloadService and DownloadViewModel.
     */
    Provider<DownloadStore> downloadStoreProvider;

    Provider<ExtractRepository> extractRepositoryProvider;

    Provider<DownloadPreference> downloadPreferenceProvider;

    Provider<AnimeApi> providesAnimeApiProvider;

    Provider<AnimeRepository> animeRepositoryProvider;

    Provider<HomeApi> providesHomeApiProvider;

    Provider<NovelApi> providesNovelApiProvider;

    Provider<NovelRepository> novelRepositoryProvider;

    Provider<ComicApi> providesComicApiProvider;

    Provider<ComicRepository> comicRepositoryProvider;

    Provider<HomeRepository> homeRepositoryProvider;

    Provider<CategoryApi> providesCategoryApiProvider;

    Provider<CategoryRepository> categoryRepositoryProvider;

    Provider<SearchHistoryStore> searchHistoryStoreProvider;

    Provider<OrderRepository> orderRepositoryProvider;

    Provider<ThemePreference> themePreferenceProvider;

    Provider<AppLockPreference> appLockPreferenceProvider;

    Provider<AssistantApi> providesAssistantApiProvider;

    /**
     * One uploader shared by the assistant, payment appeal and ticket repositories.
     */
    Provider<PresignedUploader> presignedUploaderProvider;

    Provider<AssistantRepository> assistantRepositoryProvider;

    Provider<ReadingHistoryStore> readingHistoryStoreProvider;

    Provider<CommentApi> providesCommentApiProvider;

    Provider<CommentRepository> commentRepositoryProvider;

    Provider<PaymentAppealApi> providesPaymentAppealApiProvider;

    Provider<PaymentAppealRepository> paymentAppealRepositoryProvider;

    Provider<TicketApi> providesTicketApiProvider;

    Provider<TicketRepository> ticketRepositoryProvider;

    Provider<IdempotencyKeyStore> idempotencyKeyStoreProvider;

    Provider<PaymentApi> providesPaymentApiProvider;

    Provider<PaymentRepository> paymentRepositoryProvider;

    /**
     * Stores the module first since the switch reads it, then the two initialize passes set every
     * provider field. Nothing else is built here; the first get() on any provider starts
     * construction.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Single entry keyed by AutoResumeWorker's fully qualified class name; the raw cast lets the
     * typed provider fit the map's wildcard value type. The map is rebuilt on each call, but its
     * provider is always the same cached field.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.quanebex.acg.data.download.AutoResumeWorker", ((javax.inject.Provider) autoResumeWorker_AssistedFactoryProvider));
    }

    /**
     * Wraps the worker map in a new HiltWorkerFactory on each call; the only caller shown is
     * application injection, which runs it once per injection.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Order here is free except around Retrofit: SwitchingProviders read fields only when get()
     * runs, so a field may be assigned before the ones it depends on, as long as all are set
     * before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.pushManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushManager>(singletonCImpl, 0));
      // Ids do not follow field order; downloadManagerProvider is id 12 because that is its case
      // label in the root switch, and each new field must match its case in the same way.
      this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 12));
      this.autoResumeWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<AutoResumeWorker_AssistedFactory>(singletonCImpl, 21));
      this.providesJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 3));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(singletonCImpl, 5));
      // Retrofit needs OkHttpClient (id 4), which needs TokenRefresher (id 6), which needs AuthApi
      // (id 7), which needs Retrofit again. The empty DelegateFactory gives that loop an object to
      // point to now; TokenRefresher also takes AuthApi through DoubleCheck.lazy, so AuthApi, and
      // through it Retrofit, is not requested while OkHttpClient is still being built.
      this.providesRetrofitProvider = new DelegateFactory<>();
      this.providesAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 7));
      this.tokenRefresherProvider = DoubleCheck.provider(new SwitchingProvider<TokenRefresher>(singletonCImpl, 6));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      // Fills the DelegateFactory with the cached Retrofit provider; before this line a get() on
      // providesRetrofitProvider would throw, so nothing may request Retrofit during the steps
      // above.
      DelegateFactory.setDelegate(providesRetrofitProvider, DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2)));
      // Every API provider (ids 1, 7, 10, 14 and so on) calls providesRetrofitProvider.get(), so
      // all APIs come from one Retrofit instance.
      this.providesDeviceApiProvider = DoubleCheck.provider(new SwitchingProvider<DeviceApi>(singletonCImpl, 1));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 8));
      this.providesUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 10));
      this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsHelper>(singletonCImpl, 11));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 9));
      this.providesGameApiProvider = DoubleCheck.provider(new SwitchingProvider<GameApi>(singletonCImpl, 14));
      this.interactionStoreProvider = DoubleCheck.provider(new SwitchingProvider<InteractionStore>(singletonCImpl, 15));
      this.providesConfigApiProvider = DoubleCheck.provider(new SwitchingProvider<ConfigApi>(singletonCImpl, 17));
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 16));
      this.gameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameRepository>(singletonCImpl, 13));
      this.downloadStoreProvider = DoubleCheck.provider(new SwitchingProvider<DownloadStore>(singletonCImpl, 18));
      this.extractRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExtractRepository>(singletonCImpl, 19));
      this.downloadPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadPreference>(singletonCImpl, 20));
      this.providesAnimeApiProvider = DoubleCheck.provider(new SwitchingProvider<AnimeApi>(singletonCImpl, 23));
      this.animeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnimeRepository>(singletonCImpl, 22));
    }

    /**
     * Second half of the root's providers, ids 24 to 48; like initialize it creates wrappers only.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.providesHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeApi>(singletonCImpl, 25));
      this.providesNovelApiProvider = DoubleCheck.provider(new SwitchingProvider<NovelApi>(singletonCImpl, 27));
      this.novelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NovelRepository>(singletonCImpl, 26));
      this.providesComicApiProvider = DoubleCheck.provider(new SwitchingProvider<ComicApi>(singletonCImpl, 29));
      this.comicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ComicRepository>(singletonCImpl, 28));
      // HomeRepository is id 24 yet is assigned after novel and comic; the order does not matter
      // because its case reads those fields only at get() time.
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 24));
      this.providesCategoryApiProvider = DoubleCheck.provider(new SwitchingProvider<CategoryApi>(singletonCImpl, 31));
      this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(singletonCImpl, 30));
      this.searchHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<SearchHistoryStore>(singletonCImpl, 32));
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, 33));
      this.themePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<ThemePreference>(singletonCImpl, 34));
      this.appLockPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<AppLockPreference>(singletonCImpl, 35));
      this.providesAssistantApiProvider = DoubleCheck.provider(new SwitchingProvider<AssistantApi>(singletonCImpl, 37));
      this.presignedUploaderProvider = DoubleCheck.provider(new SwitchingProvider<PresignedUploader>(singletonCImpl, 38));
      this.assistantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssistantRepository>(singletonCImpl, 36));
      this.readingHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<ReadingHistoryStore>(singletonCImpl, 39));
      this.providesCommentApiProvider = DoubleCheck.provider(new SwitchingProvider<CommentApi>(singletonCImpl, 41));
      this.commentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentRepository>(singletonCImpl, 40));
      this.providesPaymentAppealApiProvider = DoubleCheck.provider(new SwitchingProvider<PaymentAppealApi>(singletonCImpl, 43));
      this.paymentAppealRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentAppealRepository>(singletonCImpl, 42));
      this.providesTicketApiProvider = DoubleCheck.provider(new SwitchingProvider<TicketApi>(singletonCImpl, 45));
      this.ticketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TicketRepository>(singletonCImpl, 44));
      this.idempotencyKeyStoreProvider = DoubleCheck.provider(new SwitchingProvider<IdempotencyKeyStore>(singletonCImpl, 46));
      this.providesPaymentApiProvider = DoubleCheck.provider(new SwitchingProvider<PaymentApi>(singletonCImpl, 48));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 47));
    }

    /**
     * Called for the application object; forwards to injectXyouacgApplication2.
     */
    @Override
    public void injectXyouacgApplication(XyouacgApplication xyouacgApplication) {
      injectXyouacgApplication2(xyouacgApplication);
    }

    /**
     * Called for the boot receiver; forwards to injectBootReceiver2.
     */
    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      injectBootReceiver2(bootReceiver);
    }

    /**
     * Returns an empty set, so nothing is contributed to this multibinding and the library keeps
     * its default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a new retained-component builder bound to this root, so every retained
     * component shares the root's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new service builder bound to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection order: PushManager first, whose construction pulls DeviceApi, AuthRepository and
     * UserRepository and so the whole network stack; DownloadManager next, reusing the
     * OkHttpClient just built; then a new worker factory. Injecting the application therefore
     * creates a large part of the graph.
     */
    private XyouacgApplication injectXyouacgApplication2(XyouacgApplication instance) {
      XyouacgApplication_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      XyouacgApplication_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
      XyouacgApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * BootReceiver gets the same DownloadManager the application holds, not a second one.
     */
    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      BootReceiver_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
      return instance;
    }

    /**
     * Root dispatch: the id selects what get() constructs, and every dependency is fetched through
     * root provider fields so the DoubleCheck caches are shared.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases are not in field order; for example case 12 builds DownloadManager while its field
        // sits second in initialize.
        switch (id) {
          case 0: // com.quanebex.acg.data.push.PushManager 
          // Needs the application Context, DeviceApi and both auth and user repositories, so the
          // first PushManager request starts Retrofit, OkHttpClient, TokenStore and
          // TokenRefresher.
          return (T) new PushManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDeviceApiProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 1: // com.quanebex.acg.data.api.DeviceApi 
          // Reads providesRetrofitProvider, which is the DelegateFactory; this works only because
          // initialize filled it before any get().
          return (T) NetworkModule_ProvidesDeviceApiFactory.providesDeviceApi(singletonCImpl.providesRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // Built from the shared Json and OkHttpClient, so every API interface shares one
          // serializer and one HTTP client.
          return (T) NetworkModule_ProvidesRetrofitFactory.providesRetrofit(singletonCImpl.providesJsonProvider.get(), singletonCImpl.providesOkHttpClientProvider.get());

          case 3: // kotlinx.serialization.json.Json 
          // No inputs; the one cached Json also goes to DownloadStore, SearchHistoryStore and
          // ReadingHistoryStore.
          return (T) NetworkModule_ProvidesJsonFactory.providesJson();

          case 4: // okhttp3.OkHttpClient 
          // Takes the application Context, TokenStore and TokenRefresher; the same client is
          // reused by DownloadManager, ConfigRepository and PresignedUploader.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.tokenStoreProvider.get(), singletonCImpl.tokenRefresherProvider.get());

          case 5: // com.quanebex.acg.data.auth.TokenStore 
          // One TokenStore, shared by OkHttpClient, TokenRefresher and AuthRepository.
          return (T) new TokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.quanebex.acg.data.auth.TokenRefresher 
          // AuthApi is passed as a Lazy so it is created only when TokenRefresher first asks for
          // it; building OkHttpClient therefore does not need Retrofit, which breaks the loop
          // described at the DelegateFactory.
          return (T) new TokenRefresher(DoubleCheck.lazy(singletonCImpl.providesAuthApiProvider), singletonCImpl.tokenStoreProvider.get());

          case 7: // com.quanebex.acg.data.api.AuthApi 
          // AuthApi comes from the same Retrofit as every other API, so it shares the client whose
          // TokenRefresher depends on it.
          return (T) NetworkModule_ProvidesAuthApiFactory.providesAuthApi(singletonCImpl.providesRetrofitProvider.get());

          case 8: // com.quanebex.acg.data.repository.AuthRepository 
          // Uses the same TokenStore as the HTTP client, so tokens it stores are the ones the
          // client reads.
          return (T) new AuthRepository(singletonCImpl.providesAuthApiProvider.get(), singletonCImpl.tokenStoreProvider.get());

          case 9: // com.quanebex.acg.data.repository.UserRepository 
          // UserRepository depends on AnalyticsHelper, so building it also creates the analytics
          // singleton if no one else has.
          return (T) new UserRepository(singletonCImpl.providesUserApiProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 10: // com.quanebex.acg.data.api.UserApi 
          return (T) NetworkModule_ProvidesUserApiFactory.providesUserApi(singletonCImpl.providesRetrofitProvider.get());

          case 11: // com.quanebex.acg.data.analytics.AnalyticsHelper 
          // Needs only the application Context.
          return (T) new AnalyticsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.quanebex.acg.data.download.DownloadManager 
          // Seven dependencies, the most of any root object: Context, OkHttpClient,
          // GameRepository, DownloadStore, ExtractRepository, DownloadPreference and
          // AnalyticsHelper.
          return (T) new DownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.downloadStoreProvider.get(), singletonCImpl.extractRepositoryProvider.get(), singletonCImpl.downloadPreferenceProvider.get(), singletonCImpl.analyticsHelperProvider.get());

          case 13: // com.quanebex.acg.data.repository.GameRepository 
          // Game, anime, novel and comic repositories share this shape: their own API,
          // InteractionStore and ConfigRepository.
          return (T) new GameRepository(singletonCImpl.providesGameApiProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 14: // com.quanebex.acg.data.api.GameApi 
          return (T) NetworkModule_ProvidesGameApiFactory.providesGameApi(singletonCImpl.providesRetrofitProvider.get());

          case 15: // com.quanebex.acg.data.interaction.InteractionStore 
          // No arguments; a plain constructor call whose result DoubleCheck caches.
          return (T) new InteractionStore();

          case 16: // com.quanebex.acg.data.repository.ConfigRepository 
          // Takes the OkHttpClient directly as well as ConfigApi, which itself sits on that client
          // through Retrofit.
          return (T) new ConfigRepository(singletonCImpl.providesConfigApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get());

          case 17: // com.quanebex.acg.data.api.ConfigApi 
          return (T) NetworkModule_ProvidesConfigApiFactory.providesConfigApi(singletonCImpl.providesRetrofitProvider.get());

          case 18: // com.quanebex.acg.data.download.DownloadStore 
          // Uses the shared Json with the application Context.
          return (T) new DownloadStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesJsonProvider.get());

          case 19: // com.quanebex.acg.data.download.ExtractRepository 
          // No arguments; the single instance goes to DownloadManager and DownloadViewModel.
          return (T) new ExtractRepository();

          case 20: // com.quanebex.acg.data.preference.DownloadPreference 
          // Like the theme and app-lock preferences, built from the application Context alone.
          return (T) new DownloadPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.quanebex.acg.data.download.AutoResumeWorker_AssistedFactory 
          // Anonymous factory holding nothing but the root reference; DownloadManager is fetched
          // each time create() runs, not when the factory is made.
          return (T) new AutoResumeWorker_AssistedFactory() {
            @Override
            public AutoResumeWorker create(Context appContext, WorkerParameters workerParams) {
              // appContext and workerParams come from the caller of create() for each worker run;
              // only the DownloadManager comes from this graph.
              return new AutoResumeWorker(appContext, workerParams, singletonCImpl.downloadManagerProvider.get());
            }
          };

          case 22: // com.quanebex.acg.data.repository.AnimeRepository 
          return (T) new AnimeRepository(singletonCImpl.providesAnimeApiProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 23: // com.quanebex.acg.data.api.AnimeApi 
          return (T) NetworkModule_ProvidesAnimeApiFactory.providesAnimeApi(singletonCImpl.providesRetrofitProvider.get());

          case 24: // com.quanebex.acg.data.repository.HomeRepository 
          // Needs all four media repositories plus HomeApi, so the first feed view model requested
          // builds every media repository not yet created.
          return (T) new HomeRepository(singletonCImpl.providesHomeApiProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.novelRepositoryProvider.get(), singletonCImpl.comicRepositoryProvider.get(), singletonCImpl.animeRepositoryProvider.get());

          case 25: // com.quanebex.acg.data.api.HomeApi 
          return (T) NetworkModule_ProvidesHomeApiFactory.providesHomeApi(singletonCImpl.providesRetrofitProvider.get());

          case 26: // com.quanebex.acg.data.repository.NovelRepository 
          return (T) new NovelRepository(singletonCImpl.providesNovelApiProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 27: // com.quanebex.acg.data.api.NovelApi 
          return (T) NetworkModule_ProvidesNovelApiFactory.providesNovelApi(singletonCImpl.providesRetrofitProvider.get());

          case 28: // com.quanebex.acg.data.repository.ComicRepository 
          return (T) new ComicRepository(singletonCImpl.providesComicApiProvider.get(), singletonCImpl.interactionStoreProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 29: // com.quanebex.acg.data.api.ComicApi 
          return (T) NetworkModule_ProvidesComicApiFactory.providesComicApi(singletonCImpl.providesRetrofitProvider.get());

          case 30: // com.quanebex.acg.data.repository.CategoryRepository 
          // Only needs CategoryApi; shared by the four list view models.
          return (T) new CategoryRepository(singletonCImpl.providesCategoryApiProvider.get());

          case 31: // com.quanebex.acg.data.api.CategoryApi 
          return (T) NetworkModule_ProvidesCategoryApiFactory.providesCategoryApi(singletonCImpl.providesRetrofitProvider.get());

          case 32: // com.quanebex.acg.data.search.SearchHistoryStore 
          // Persists through the application Context and shared Json, like the reading history
          // store.
          return (T) new SearchHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesJsonProvider.get());

          case 33: // com.quanebex.acg.data.repository.OrderRepository 
          // Uses the four media APIs directly instead of their repositories, plus
          // ConfigRepository.
          return (T) new OrderRepository(singletonCImpl.providesGameApiProvider.get(), singletonCImpl.providesNovelApiProvider.get(), singletonCImpl.providesComicApiProvider.get(), singletonCImpl.providesAnimeApiProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 34: // com.quanebex.acg.data.preference.ThemePreference 
          return (T) new ThemePreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.quanebex.acg.data.preference.AppLockPreference 
          return (T) new AppLockPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.quanebex.acg.data.repository.AssistantRepository 
          // Assistant repository combines its API, ConfigRepository and the shared
          // PresignedUploader.
          return (T) new AssistantRepository(singletonCImpl.providesAssistantApiProvider.get(), singletonCImpl.configRepositoryProvider.get(), singletonCImpl.presignedUploaderProvider.get());

          case 37: // com.quanebex.acg.data.api.AssistantApi 
          return (T) NetworkModule_ProvidesAssistantApiFactory.providesAssistantApi(singletonCImpl.providesRetrofitProvider.get());

          case 38: // com.quanebex.acg.data.upload.PresignedUploader 
          // Takes the application Context and the shared OkHttpClient; one uploader serves the
          // assistant, appeal and ticket repositories.
          return (T) new PresignedUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get());

          case 39: // com.quanebex.acg.data.reading.ReadingHistoryStore 
          // Same construction shape as SearchHistoryStore: application Context plus shared Json.
          return (T) new ReadingHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesJsonProvider.get());

          case 40: // com.quanebex.acg.data.repository.CommentRepository 
          return (T) new CommentRepository(singletonCImpl.providesCommentApiProvider.get());

          case 41: // com.quanebex.acg.data.api.CommentApi 
          return (T) NetworkModule_ProvidesCommentApiFactory.providesCommentApi(singletonCImpl.providesRetrofitProvider.get());

          case 42: // com.quanebex.acg.data.repository.PaymentAppealRepository 
          // Appeals use the shared uploader as well as their own API.
          return (T) new PaymentAppealRepository(singletonCImpl.providesPaymentAppealApiProvider.get(), singletonCImpl.presignedUploaderProvider.get());

          case 43: // com.quanebex.acg.data.api.PaymentAppealApi 
          return (T) NetworkModule_ProvidesPaymentAppealApiFactory.providesPaymentAppealApi(singletonCImpl.providesRetrofitProvider.get());

          case 44: // com.quanebex.acg.data.repository.TicketRepository 
          // Tickets need their API, the shared uploader and ConfigRepository.
          return (T) new TicketRepository(singletonCImpl.providesTicketApiProvider.get(), singletonCImpl.presignedUploaderProvider.get(), singletonCImpl.configRepositoryProvider.get());

          case 45: // com.quanebex.acg.data.api.TicketApi 
          return (T) NetworkModule_ProvidesTicketApiFactory.providesTicketApi(singletonCImpl.providesRetrofitProvider.get());

          case 46: // com.quanebex.acg.data.api.IdempotencyKeyStore 
          // Built from the application Context alone; the one instance is shared by both ticket
          // view models.
          return (T) new IdempotencyKeyStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.quanebex.acg.data.repository.PaymentRepository 
          // Only PaymentApi; the single instance goes to every payment-related view model.
          return (T) new PaymentRepository(singletonCImpl.providesPaymentApiProvider.get());

          case 48: // com.quanebex.acg.data.api.PaymentApi 
          return (T) NetworkModule_ProvidesPaymentApiFactory.providesPaymentApi(singletonCImpl.providesRetrofitProvider.get());

          // Reached only for an id with no case; each assigned id from 0 to 48 has one.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
