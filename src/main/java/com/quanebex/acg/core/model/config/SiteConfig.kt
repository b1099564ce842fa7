package com.quanebex.acg.core.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 网站配置
 */
@Serializable
data class SiteConfig(
    @SerialName("site_name") val siteName: String,
    @SerialName("site_domain") val siteDomain: String,
    @SerialName("site_description") val siteDescription: String = "",
    @SerialName("site_keywords") val siteKeywords: String = "",
    @SerialName("site_logo") val siteLogo: String = "",
    @SerialName("site_icon") val siteIcon: String = "",
    @SerialName("footer") val footer: String = "",
    @SerialName("contact_email") val contactEmail: String = "",
    @SerialName("telegram") val telegram: String = "",
    @SerialName("telegram_group") val telegramGroup: String = "",
)
