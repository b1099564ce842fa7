/*
 * Declares the Retrofit endpoints for site, announcement, promotion, membership and CDN
 * configuration, plus the app update check and update result report. The config calls return their
 * models directly, with no SingleResponse wrapper.
 */
package com.quanebex.acg.core.network.api

import com.quanebex.acg.core.model.config.AnnouncementConfig
import com.quanebex.acg.core.model.config.CdnConfig
import com.quanebex.acg.core.model.config.MembershipConfig
import com.quanebex.acg.core.model.config.PromotionConfig
import com.quanebex.acg.core.model.config.SiteConfig
import com.quanebex.acg.core.model.version.ReportUpdateResultRequest
import com.quanebex.acg.core.model.version.VersionCheckResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 配置模块接口。 */
interface ConfigApi {

    @GET("config/site")
    suspend fun getSiteConfig(): SiteConfig

    @GET("config/announcement")
    suspend fun getAnnouncement(): AnnouncementConfig

    @GET("config/promotion")
    suspend fun getPromotion(): PromotionConfig

    @GET("config/membership")
    suspend fun getMembershipConfig(): MembershipConfig

    @GET("config/cdn")
    suspend fun getCdnConfig(): CdnConfig

    /**
     * If the caller omits channel, it is sent as "official". The other four parameters have no
     * defaults and must always be supplied.
     */
    @GET("app/check-update")
    suspend fun checkUpdate(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("build_number") buildNumber: Int,
        @Query("device_id") deviceId: String,
        @Query("channel") channel: String = "official"
    ): VersionCheckResponse

    /**
     * The function returns Unit, so any response body is discarded.
     */
    @POST("app/update-result")
    suspend fun reportUpdateResult(@Body request: ReportUpdateResultRequest)
}
