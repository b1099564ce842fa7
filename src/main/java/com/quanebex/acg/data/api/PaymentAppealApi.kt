/*
 * Retrofit suspend endpoints for payment appeals. A screenshot's upload target is requested per
 * payment order number, and the returned file URL can then go into the appeal. Appeals are created
 * with a request body, listed page by page, and then read or supplemented by their publicId.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.AppealImageUploadUrl
import com.quanebex.acg.data.model.AppealListResponse
import com.quanebex.acg.data.model.AppealResponse
import com.quanebex.acg.data.model.CreatePaymentAppealRequest
import com.quanebex.acg.data.model.SupplementAppealRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** 支付申诉：截图按订单号取上传地址，申诉按 publicId 访问。 */
interface PaymentAppealApi {

    @GET("payment-appeals/upload-url")
    suspend fun getAppealImageUploadUrl(
        @Query("payment_order_no") paymentOrderNo: String,
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long
    ): AppealImageUploadUrl

    @POST("payment-appeals")
    suspend fun createAppeal(@Body request: CreatePaymentAppealRequest): AppealResponse

    /**
     * The defaults, page 1 and size 20, match the defaults of AppealListResponse.
     */
    @GET("payment-appeals")
    suspend fun getMyAppeals(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): AppealListResponse

    @GET("payment-appeals/{publicId}")
    suspend fun getAppealDetail(@Path("publicId") publicId: String): AppealResponse

    /**
     * The result is the updated appeal, wrapped like the create and detail answers.
     */
    @POST("payment-appeals/{publicId}/supplement")
    suspend fun supplementAppeal(
        @Path("publicId") publicId: String,
        @Body body: SupplementAppealRequest
    ): AppealResponse
}
