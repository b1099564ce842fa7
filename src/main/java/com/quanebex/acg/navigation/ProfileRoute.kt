/*
 * Declares a closed set of serializable route values that are also Routes, so they can be encoded
 * and decoded with kotlinx.serialization. Parameterless destinations are data objects, while those
 * needing an order number, public id or payment details are data classes.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProfileRoute : Route {
    @Serializable data object ChangePassword : ProfileRoute
    @Serializable data object ChangeEmail : ProfileRoute
    @Serializable data object Favorites : ProfileRoute
    @Serializable data object Likes : ProfileRoute
    @Serializable data object WatchHistory : ProfileRoute
    @Serializable data object ReadingHistory : ProfileRoute
    @Serializable data object Downloads : ProfileRoute
    @Serializable data object Settings : ProfileRoute
    @Serializable data object MyComments : ProfileRoute
    @Serializable data object Orders : ProfileRoute
    @Serializable data object Recharge : ProfileRoute
    @Serializable data object PaymentRecords : ProfileRoute
    @Serializable data class PaymentDetail(val orderNo: String) : ProfileRoute
    @Serializable data object PaymentAppealList : ProfileRoute
    @Serializable data class PaymentAppealDetail(val publicId: String) : ProfileRoute
    @Serializable data class PaymentAppealCreate(val orderNo: String) : ProfileRoute
    /**
     * qrCodeUrl and itemName default to empty strings, so callers may omit them; the other four
     * fields must always be supplied.
     */
    @Serializable data class PaymentWaiting(
        val orderNo: String,
        val amount: Double,
        val paymentMethod: String,
        val paymentUrl: String,
        val qrCodeUrl: String = "",
        val itemName: String = ""
    ) : ProfileRoute
    @Serializable data object QrScan : ProfileRoute
}
