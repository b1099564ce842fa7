package com.quanebex.acg.data.repository

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.auth.TokenRefresher_Factory
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.model.UserRole
import com.quanebex.acg.data.upload.PresignedUploader_Factory
import com.quanebex.acg.di.NetworkModule_ProvidesAuthApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesJsonFactory
import com.quanebex.acg.di.NetworkModule_ProvidesOkHttpClientFactory
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesPaymentAppealApiFactory
import com.quanebex.acg.di.NetworkModule_ProvidesRetrofitFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stub.StubBackend

/** Payments, membership and appeals through the app's repositories, joined as the Dagger graph joins them, against the stand-in. */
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
        lateinit var authApi: AuthApi
        client = NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(context, store, TokenRefresher_Factory.newInstance({ authApi }, store))
        retrofit = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(NetworkModule_ProvidesJsonFactory.providesJson(), client)
        authApi = NetworkModule_ProvidesAuthApiFactory.providesAuthApi(retrofit)
        val auth = AuthRepository_Factory.newInstance(authApi, store)
        auth.sendRegisterCode(email).getOrThrow()
        auth.register(email.substringBefore('@'), email, "secret-123", StubBackend.lastEmailCode(email)!!).getOrThrow()
    }

    private fun payments() = PaymentRepository(NetworkModule_ProvidesPaymentApiFactory.providesPaymentApi(retrofit))

    private fun image(bytes: ByteArray): Uri = Uri.fromFile(File(context.cacheDir, "shot${System.nanoTime()}.png").apply { writeBytes(bytes) })

    @Test
    fun membershipKindFollowsRoleAndTier() = runBlocking {
        assertEquals(MembershipPurchaseKind.NEW, decideMembershipPurchase(UserRole.USER, "svip"))
        assertEquals(MembershipPurchaseKind.RENEWAL, decideMembershipPurchase(UserRole.VIP, "vip"))
        assertEquals(MembershipPurchaseKind.UPGRADE, decideMembershipPurchase(UserRole.VIP, "svip"))
        assertEquals(MembershipPurchaseKind.RENEWAL, decideMembershipPurchase(UserRole.SVIP, "vip"))
        // The server takes each kind only from the matching role: new, then (once paid) renewal and upgrade.
        val repo = payments()
        StubBackend.markPaymentPaid(repo.createMembershipPayment(UserRole.USER, "vip", "monthly", "alipay").getOrThrow().orderNo)
        repo.createMembershipPayment(UserRole.VIP, "vip", "monthly", "alipay").getOrThrow()
        val upgrade = repo.createMembershipPayment(UserRole.VIP, "svip", "monthly", "wxpay").getOrThrow()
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
        assertArrayEquals(bytes, client.newCall(Request.Builder().url(detail.images[0]).build()).execute().body!!.bytes())
        assertEquals(listOf(created.publicId), appeals.getMyAppeals().items.map { it.publicId })
    }
}
