/*
 * Runs game purchase, membership and recharge payments, payment appeals, tickets and the assistant
 * through repositories built from the app's NetworkModule factory functions against StubBackend.
 * Before each test a new account is registered under an email carrying System.nanoTime(), so no
 * two tests sign up the same address. The client and retrofit set up in signUp carry that
 * account's tokens and are shared by every helper; uploads go through PresignedUploader and are
 * checked by downloading the returned URLs with that client. StubBackend calls bring about outside
 * events such as setting a balance or marking a payment paid.
 */
package com.quanebex.acg.data.repository

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.api.IdempotencyKeyStore
import com.quanebex.acg.data.api.IdempotencyKeyStore_Factory
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.interaction.InteractionStore_Factory
import com.quanebex.acg.data.model.UserRole
import com.quanebex.acg.data.upload.PresignedUploader_Factory
import com.quanebex.acg.di.NetworkModule_ProvidesAnimeApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesAssistantApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesComicApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesConfigApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesGameApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesNovelApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentAppealApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import com.quanebex.acg.di.NetworkModule_ProvidesTicketApiFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stub.StubBackend

/** Purchases, payments, membership, appeals, tickets and the assistant through the app's repositories, joined as the Dagger graph joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommerceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit
    private val email = "buyer${System.nanoTime()}@example.com"

    @Before
    fun signUp() = runBlocking {
        StubBackend.ensureStarted()
        val store = TokenStore(context)
        // Declared before it exists so the refresher's Lazy can capture it; the lambda reads
        // authApi only when a refresh runs, after it is assigned below.
        lateinit var authApi: AuthApi
        client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(context, store, TokenRefresher_Factory.newInstance({ authApi }, store))
        retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(NetworkModule_ProvidesJsonFactory.providesJson(), client)
        authApi = NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit)
        val auth = AuthRepository_Factory.newInstance(authApi, store)
        auth.sendRegisterCode(email).getOrThrow()
        // The username is the part before '@', and the email code is the one the stub recorded for
        // this address.
        auth.register(email.substringBefore('@'), email, "secret-123", StubBackend.lastEmailCode(email)!!).getOrThrow()
    }

    /**
     * Builds a new repository on each call, all over the same signed-in retrofit.
     */
    private fun payments() = PaymentRepository(NetworkModule_ProvidesPaymentApiFactory.providesPaymentApi(retrofit))

    /**
     * ConfigRepository also takes the OkHttp client itself, not only its Retrofit API.
     */
    private fun config() = ConfigRepository_Factory.newInstance(NetworkModule_ProvidesConfigApiFactory.providesConfigApi(retrofit), context, client)

    /**
     * Writes the bytes to a uniquely named cache file and returns its file Uri, the form the
     * uploaders are handed.
     */
    private fun image(bytes: ByteArray): Uri = Uri.fromFile(File(context.cacheDir, "shot${System.nanoTime()}.png").apply { writeBytes(bytes) })

    /**
     * Uses the signed-in client; body!! fails the test if the response has no body.
     */
    private fun download(url: String): ByteArray = client.newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    @Test
    fun buyingNeedsBalanceAndGrantsAccess() = runBlocking {
        val config = config()
        val gameApi = NetworkModule_ProvidesGameApiFactory.providesGameApi(retrofit)
        val games = GameRepository_Factory.newInstance(gameApi, InteractionStore_Factory.newInstance(), config)
        val orders = OrderRepository_Factory.newInstance(gameApi, NetworkModule_ProvidesNovelApiFactory.providesNovelApi(retrofit),
            NetworkModule_ProvidesComicApiFactory.providesComicApi(retrofit), NetworkModule_ProvidesAnimeApiFactory.providesAnimeApi(retrofit), config)
        // !! fails the test if g3 has no version.
        val version = games.getLatestVersion("g3")!!
        val refused = games.purchase("g3", version.id).exceptionOrNull()!!
        // A new account starts with too little balance; the server's message must be returned
        // rather than the fallback.
        assertEquals("账户余额不足，请先充值", refused.userMessage("购买失败，请检查余额"))
        assertFalse(games.getLatestVersion("g3")!!.hasAccess)
        // The refused purchase must leave no access and no order behind.
        assertTrue(orders.getGameOrders().items.isEmpty())
        StubBackend.setBalance(email, 20.0)
        games.purchase("g3", version.id).getOrThrow()
        assertTrue(games.getLatestVersion("g3")!!.hasAccess)
        // With the balance set to 20.0 the purchase succeeds, and the single order records 12.0 as
        // its amount.
        assertEquals(listOf(12.0), orders.getGameOrders().items.map { it.amount })
    }

    @Test
    fun membershipKindFollowsRoleAndTier() = runBlocking {
        // A USER always buys NEW, the same tier is a RENEWAL, VIP to svip is an UPGRADE, and an
        // SVIP buying vip is treated as a RENEWAL, not a downgrade.
        assertEquals(MembershipPurchaseKind.NEW, decideMembershipPurchase(UserRole.USER, "svip"))
        assertEquals(MembershipPurchaseKind.RENEWAL, decideMembershipPurchase(UserRole.VIP, "vip"))
        assertEquals(MembershipPurchaseKind.UPGRADE, decideMembershipPurchase(UserRole.VIP, "svip"))
        assertEquals(MembershipPurchaseKind.RENEWAL, decideMembershipPurchase(UserRole.SVIP, "vip"))
        // The server takes each kind only from the matching role: new, then (once paid) renewal and upgrade.
        val repo = payments()
        // Marking the first payment paid makes the account VIP, which the next two VIP-role
        // payments need.
        StubBackend.markPaymentPaid(repo.createMembershipPayment(UserRole.USER, "vip", "monthly", "alipay").getOrThrow().orderNo)
        repo.createMembershipPayment(UserRole.VIP, "vip", "monthly", "alipay").getOrThrow()
        val upgrade = repo.createMembershipPayment(UserRole.VIP, "svip", "monthly", "wxpay").getOrThrow()
        // The status endpoint shows the server recorded the second tier as an upgrade.
        assertEquals("vip_upgrade", repo.paymentStatus(upgrade.orderNo).getOrThrow().paymentType)
        // A role that does not match what the account holds is refused, and nothing is granted.
        assertTrue(repo.createMembershipPayment(UserRole.USER, "vip", "monthly", "alipay").isFailure)
    }

    @Test
    fun rechargeStaysPendingUntilPaid() = runBlocking {
        val repo = payments()
        val created = repo.createRecharge(30.0, "alipay").getOrThrow()
        assertEquals("pending", repo.paymentStatus(created.orderNo).getOrThrow().status)
        StubBackend.markPaymentPaid(created.orderNo)
        assertEquals("completed", repo.paymentStatus(created.orderNo).getOrThrow().status)
        assertEquals(listOf(created.orderNo), repo.getPayments("recharge").items.map { it.orderNo })
    }

    @Test
    fun appealUploadsItsImage() = runBlocking {
        // The recharge's order number becomes the appeal's outTradeNo, checked on the detail
        // below.
        val order = payments().createRecharge(10.0, "wxpay").getOrThrow().orderNo
        val appeals = PaymentAppealRepository_Factory.newInstance(
            NetworkModule_ProvidesPaymentAppealApiFactory.providesPaymentAppealApi(retrofit),
            PresignedUploader_Factory.newInstance(context, client),
        )
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val created = appeals.createAppeal(order, "paid_not_received", "付了没到账", listOf(image(bytes))).getOrThrow()
        val detail = appeals.getAppealDetail(created.publicId)
        assertEquals(order, detail.outTradeNo)
        assertEquals(1, detail.images.size)
        // The downloaded image must match the uploaded bytes exactly, so the upload went through
        // the presigned URL unchanged.
        assertArrayEquals(bytes, download(detail.images[0]))
        assertEquals(listOf(created.publicId), appeals.getMyAppeals().items.map { it.publicId })
    }

    @Test
    fun ticketWithImageIsCreatedOnceForItsKey() = runBlocking {
        val tickets = TicketRepository_Factory.newInstance(NetworkModule_ProvidesTicketApiFactory.providesTicketApi(retrofit),
            PresignedUploader_Factory.newInstance(context, client), config())
        val keys = IdempotencyKeyStore_Factory.newInstance(context)
        val bytes = byteArrayOf(9, 8, 7)
        // keyFor gives the same key for the same slot and draft, so the retry below is sent with
        // the key used here.
        val created = tickets.createTicket(keys.keyFor(IdempotencyKeyStore.SLOT_TICKET_CREATE, "draft"), "下载失败", "下到一半断开", "OTHER", listOf(image(bytes))).getOrThrow()
        // A retried submit of the same draft gets the same key, and the server makes no second ticket.
        val retried = tickets.createTicket(keys.keyFor(IdempotencyKeyStore.SLOT_TICKET_CREATE, "draft"), "下载失败", "下到一半断开", "OTHER", emptyList()).getOrThrow()
        // The retry is sent without images yet returns the first ticket, which keeps its single
        // image, as the detail check below shows.
        assertEquals(created.id, retried.id)
        assertEquals(listOf(created.id), tickets.getMyTickets().items.map { it.id })
        val detail = tickets.getTicketDetail(created.id)
        assertEquals(1, detail.images.size)
        assertArrayEquals(bytes, download(detail.images[0]))
        // Replies use a slot of their own for each ticket id, so their keys never collide with the
        // create key.
        tickets.reply(created.id, keys.keyFor(IdempotencyKeyStore.replySlot(created.id), "谢谢"), "谢谢", emptyList()).getOrThrow()
        assertEquals(listOf("谢谢"), tickets.getReplies(created.id).items.map { it.content })
        assertEquals("CLOSED", tickets.close(created.id).getOrThrow().status)
    }

    @Test
    fun assistantTakesAnImageAndAnswersWithGameCards() = runBlocking {
        val assistant = AssistantRepository_Factory.newInstance(NetworkModule_ProvidesAssistantApiFactory.providesAssistantApi(retrofit),
            config(), PresignedUploader_Factory.newInstance(context, client))
        // uploadImage can return null; !! fails the test in that case.
        val shot = assistant.uploadImage(image(byteArrayOf(1, 2))).getOrThrow()!!
        val reply = assistant.chat("chat-1", "星港物语怎么安装", emptyList(), listOf(shot)).getOrThrow()
        // Exactly one card comes back, and it carries this slug.
        assertEquals(listOf("star-harbor"), reply.gameCards.map { it.slug })
        assertTrue(download(reply.gameCards[0].cover).isNotEmpty())
    }
}
