package com.quanebex.acg.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.analytics.AnalyticsHelper_Factory
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.interaction.InteractionStore_Factory
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.data.reading.ReadingHistoryStore_Factory
import com.quanebex.acg.data.repository.AnimeRepository_Factory
import com.quanebex.acg.data.repository.AuthRepository_Factory
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.repository.CategoryRepository
import com.quanebex.acg.data.repository.ComicRepository_Factory
import com.quanebex.acg.data.repository.CommentRepository_Factory
import com.quanebex.acg.data.repository.ConfigRepository_Factory
import com.quanebex.acg.data.repository.GameRepository_Factory
import com.quanebex.acg.data.repository.HomeRepository_Factory
import com.quanebex.acg.data.repository.NovelRepository_Factory
import com.quanebex.acg.di.NetworkModule_ProvidesAnimeApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesCategoryApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesComicApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesCommentApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesConfigApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesGameApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesHomeApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesNovelApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import com.quanebex.acg.ui.novel.NovelDetailUiState
import com.quanebex.acg.ui.novel.NovelDetailViewModel_Factory
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** The content jobs through the app's own repositories and view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = NetworkModule_ProvidesJsonFactory.providesJson()
    private val tokens = TokenStore(context)
    /**
     * The refresher gets a lambda because authApi is declared further down and needs the retrofit
     * built on this client; the lambda reads it only when a refresh happens.
     */
    private val client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
        context, tokens, TokenRefresher_Factory.newInstance({ authApi }, tokens))
    private val retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(json, client)
    private val authApi: AuthApi = NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit)
    private val auth = AuthRepository_Factory.newInstance(authApi, tokens)
    /**
     * One store shared by every repository, so state a toggle changes can be read back with
     * stateOf.
     */
    private val store = InteractionStore_Factory.newInstance()
    private val config = ConfigRepository_Factory.newInstance(NetworkModule_ProvidesConfigApiFactory.providesConfigApi(retrofit), context, client)
    private val games = GameRepository_Factory.newInstance(NetworkModule_ProvidesGameApiFactory.providesGameApi(retrofit), store, config)
    private val novels = NovelRepository_Factory.newInstance(NetworkModule_ProvidesNovelApiFactory.providesNovelApi(retrofit), store, config)
    private val comics = ComicRepository_Factory.newInstance(NetworkModule_ProvidesComicApiFactory.providesComicApi(retrofit), store, config)
    private val animes = AnimeRepository_Factory.newInstance(NetworkModule_ProvidesAnimeApiFactory.providesAnimeApi(retrofit), store, config)
    private val comments = CommentRepository_Factory.newInstance(NetworkModule_ProvidesCommentApiFactory.providesCommentApi(retrofit))

    @Before fun start() = StubBackend.ensureStarted()

    private fun signIn(): String = runBlocking {
        // nanoTime keeps each registration's email from repeating another's; the username takes at
        // most six digits, e.g. "r123456".
        val email = "reader${System.nanoTime()}@example.com"
        auth.sendRegisterCode(email).getOrThrow()
        auth.register("r${System.nanoTime() % 1_000_000}", email, "secret123", StubBackend.lastEmailCode(email)!!).getOrThrow()
        email
    }

    /** Runs the main looper until [value] gives non-null (view-model coroutines resume there). */
    private fun <T> await(value: () -> T?): T {
        // 200 rounds with 25 ms sleeps, about 5 seconds plus idling, before failing; the return
        // leaves await itself, since repeat is inline.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    @Test fun filteredGameListPagesWithCdnCovers() = runBlocking {
        val all = games.getGames(pageSize = 100).items
        val slug = all.first().category!!.slug
        val expected = all.filter { it.category?.slug == slug }.map { it.id }
        // One item per page, so the page count equals the number of matching games, e.g. 3 matches
        // give 3 pages and hasNext on page 1.
        val first = games.getGames(categorySlug = slug, pageSize = 1, page = 1)
        assertEquals(expected.size, first.totalPages)
        assertEquals(expected.size > 1, first.hasNext)
        val paged = (1..first.totalPages).flatMap { games.getGames(categorySlug = slug, pageSize = 1, page = it).items }
        // Sorted lists are compared, so page order is not checked, but every match must appear
        // exactly once across the pages.
        assertEquals(expected.sorted(), paged.map { it.id }.sorted())
        assertTrue(paged.first().covers.first().startsWith("http"))
        // Home's first page comes from the home response, later ones from the list endpoint.
        val home = HomeRepository_Factory.newInstance(NetworkModule_ProvidesHomeApiFactory.providesHomeApi(retrofit), games, novels, comics, animes)
        assertTrue(home.gamesHot(1).items.isNotEmpty())
        // An unknown slug gives an empty list rather than an error.
        assertTrue(CategoryRepository(NetworkModule_ProvidesCategoryApiFactory.providesCategoryApi(retrofit)).children("no-such").isEmpty())
    }

    @Test fun novelDetailBySlugFallsBackAndLoadsChapters() {
        val vm = NovelDetailViewModel_Factory.newInstance(novels, auth, ReadingHistoryStore_Factory.newInstance(context, json), store,
            AnalyticsHelper_Factory.newInstance(context))
        // Slug and id are kept as a pair so a load by slug can be checked against the id.
        val slug = runBlocking { novels.getNovels().items.first() }.let { it.slug to it.id }
        vm.viewModelScope.launch { vm.uiState.collect {} } // uiState runs while subscribed
        vm.load(slug.first)
        val state = await { vm.uiState.value as? NovelDetailUiState.Success }
        assertEquals(slug.second, state.novel.id)
        await { vm.chapters.value.takeIf { it.isNotEmpty() } }
        // A second load on the same view model replaces the earlier Success with Error.
        vm.load("no-such-novel")
        await { vm.uiState.value as? NovelDetailUiState.Error }
    }

    @Test fun postedCommentShowsInListAndNeedsSignIn() = runBlocking {
        val gameId = games.getGames().items.first().id
        // Signed out, posting comes back as a failed Result rather than throwing.
        assertTrue(comments.post(CommentType.GAME, gameId, "signed out").isFailure)
        signIn()
        val top = comments.post(CommentType.GAME, gameId, "好玩").getOrThrow()
        comments.post(CommentType.GAME, gameId, "同意", parentId = top.id).getOrThrow()
        val thread = comments.getComments(CommentType.GAME, gameId).items.first { it.comment.id == top.id }
        assertEquals(listOf("同意"), thread.replies.map { it.content })
        // The first like on a new comment gives liked true with a count of 1.
        assertEquals(true to 1, comments.toggleLike(CommentType.GAME, top.id).getOrThrow())
    }

    @Test fun favoritingTwiceTogglesBackAndFailureRestores() = runBlocking {
        val comic = comics.getComicDetail(comics.getComics().items.first().id)
        // Signed out the server refuses: the optimistic flip is undone.
        assertFalse(comics.toggleFavorite(comic.id))
        assertEquals(comic.favoriteCount, store.stateOf(comic.id)!!.favoriteCount)
        signIn()
        assertTrue(comics.toggleFavorite(comic.id))
        // One above the count from the detail fetched before any toggle.
        assertEquals(comic.favoriteCount + 1, store.stateOf(comic.id)!!.favoriteCount)
        assertEquals(listOf(comic.id), comics.getFavoriteComics().items.map { it.id })
        // The returned value is the new favourite state: a second toggle gives false and the count
        // falls back.
        assertFalse(comics.toggleFavorite(comic.id))
        assertEquals(comic.favoriteCount, store.stateOf(comic.id)!!.favoriteCount)
    }

    @Test fun lockedChapterOpensOnlyAfterPaidPurchase() = runBlocking {
        val email = signIn()
        val comic = comics.getComics().items.first { !it.isFree }
        // The first chapter number whose fetched chapter is not viewable; throws if every chapter
        // opens.
        val locked = comics.getChapters(comic.id).map { it.chapterNumber }.first { !comics.getChapter(comic.id, it).isViewable }
        assertTrue(comics.purchase(comic.id).isFailure) // no balance
        // The freshly registered account starts with no balance, as the failure above shows.
        StubBackend.setBalance(email, 100.0)
        comics.purchase(comic.id).getOrThrow()
        // After the purchase the same chapter opens and its page images come as absolute URLs.
        assertTrue(comics.getChapter(comic.id, locked).let { it.isViewable && it.pages.first().imageUrl.startsWith("http") })
    }

    @Test fun episodeProgressShowsInWatchHistory() = runBlocking {
        signIn()
        val anime = animes.getAnimes().items.first()
        val episode = animes.getEpisodes(anime.slug).first()
        assertTrue(animes.getPlayInfo(anime.slug, episode.episodeNo).sources.isNotEmpty())
        animes.updateProgress(anime.slug, episode.episodeNo, 3)
        val entry = animes.getWatchHistory().items.single()
        // The progress value 3 comes back as the history entry's position.
        assertEquals(anime.id to 3, entry.anime!!.id to entry.position)
    }

    @Test fun promotionAndUpdateCheck() = runBlocking {
        assertTrue(config.promotion()!!.imageUrl.startsWith("http"))
        // null means no update is offered for this version name and code.
        assertEquals(null, config.checkUpdate("2.1.8", 50))
    }
}
