/*
 * Retrofit suspend GET calls that fetch CDN, promotion and membership configuration, plus an
 * update check; each call suspends until its body is decoded into the declared model.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.CdnConfig
import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.data.model.PromotionConfig
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    @GET("config/cdn")
    suspend fun getCdnConfig(): CdnConfig

    @GET("config/promotion")
    suspend fun getPromotion(): PromotionConfig

    @GET("config/membership")
    suspend fun getMembershipConfig(): MembershipConfig

    /**
     * Each argument is sent as a query parameter, and channel is sent as official unless the
     * caller passes another value.
     */
    @GET("app/check-update")
    suspend fun checkUpdate(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("build_number") buildNumber: Int,
        @Query("device_id") deviceId: String,
        @Query("channel") channel: String = "official",
    ): VersionCheckResponse
}
