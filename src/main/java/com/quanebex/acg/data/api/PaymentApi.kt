/*
 * Declares the Retrofit suspend endpoints for payments: a filtered, paged history, detail by order
 * number, and four POST calls that each create one kind of payment. Each create call takes its own
 * request type and returns PaymentCreated inside SingleResponse, while the read calls return
 * Payment.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.CreateRechargePaymentRequest
import com.quanebex.acg.data.model.CreateVipPaymentRequest
import com.quanebex.acg.data.model.CreateVipRenewalPaymentRequest
import com.quanebex.acg.data.model.CreateVipUpgradePaymentRequest
import com.quanebex.acg.data.model.Payment
import com.quanebex.acg.data.model.PaymentCreated

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    /**
     * paymentType and status are left out of the query while null. A bare getPayments() therefore
     * requests page 1 of 20 across every type and status.
     */
    @GET("payments")
    suspend fun getPayments(
        @Query("payment_type") paymentType: String? = null,
        @Query("status") status: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Payment>

    @GET("payments/{orderNo}")
    suspend fun getPaymentDetail(
        @Path("orderNo") orderNo: String,
    ): SingleResponse<Payment>

    @POST("payments/recharge")
    suspend fun createRechargePayment(
        @Body request: CreateRechargePaymentRequest,
    ): SingleResponse<PaymentCreated>

    @POST("payments/vip")
    suspend fun createVipPayment(
        @Body request: CreateVipPaymentRequest,
    ): SingleResponse<PaymentCreated>

    /**
     * Renewal and upgrade each have their own path under payments/vip and their own request body.
     * They are not variants of createVipPayment selected by a field.
     */
    @POST("payments/vip/renewal")
    suspend fun createVipRenewalPayment(
        @Body request: CreateVipRenewalPaymentRequest,
    ): SingleResponse<PaymentCreated>

    @POST("payments/vip/upgrade")
    suspend fun createVipUpgradePayment(
        @Body request: CreateVipUpgradePaymentRequest,
    ): SingleResponse<PaymentCreated>
}
