package com.quanebex.acg.data.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thin wrapper around Firebase Analytics.
 *
 * Usage:
 *   @Inject lateinit var analytics: AnalyticsHelper
 *   analytics.logLogin(method = "phone")
 */
@Singleton
class AnalyticsHelper @Inject constructor(
    @ApplicationContext context: Context,
) {
    /**
     * Built once from the application context. Because the class is a singleton, every caller
     * shares this one instance.
     */
    private val firebase = FirebaseAnalytics.getInstance(context)

    // ── Auth funnel ────────────────────────────────────────────────────────────

    fun logLogin(method: String) =
        firebase.logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(FirebaseAnalytics.Param.METHOD to method))

    fun logSignUp(method: String) =
        firebase.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundleOf(FirebaseAnalytics.Param.METHOD to method))

    fun logSearch(term: String) =
        firebase.logEvent(FirebaseAnalytics.Event.SEARCH, bundleOf(FirebaseAnalytics.Param.SEARCH_TERM to term))

    fun logShare(contentType: String, itemId: String) =
        firebase.logEvent(
            FirebaseAnalytics.Event.SHARE,
            bundleOf(
                FirebaseAnalytics.Param.CONTENT_TYPE to contentType,
                FirebaseAnalytics.Param.ITEM_ID to itemId,
            ),
        )

    // ── Paywall / checkout funnel ──────────────────────────────────────────────

    fun logAddPaymentInfo(paymentType: String) =
        firebase.logEvent(
            FirebaseAnalytics.Event.ADD_PAYMENT_INFO,
            bundleOf(FirebaseAnalytics.Param.PAYMENT_TYPE to paymentType),
        )

    /**
     * Quantity is fixed at 1 inside the items list, so value and price are the same number.
     * Logging 12.0 gives value = 12.0 and one item priced at 12.0.
     */
    fun logBeginCheckout(value: Double, itemName: String, itemCategory: String) =
        firebase.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, ecommerceParams(value, itemName, itemCategory))

    fun logPurchase(transactionId: String, value: Double, itemName: String, itemCategory: String) =
        firebase.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            ecommerceParams(value, itemName, itemCategory).apply {
                // Transaction id is added on top of the shared checkout bundle. That makes
                // purchase identical to begin_checkout except for this one key.
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            },
        )

    // ── Content engagement ─────────────────────────────────────────────────────

    /**
     * Logs a view of a content item.
     *
     * @param itemId       Content identifier
     * @param itemName     Display title
     * @param itemCategory Category string
     * @param value        Optional price in CNY
     */
    fun logViewItem(itemId: String, itemName: String, itemCategory: String, value: Double?) {
        firebase.logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            Bundle().apply {
                // Value and currency are added together or not at all. A null value leaves both
                // out, so no currency is ever logged without an amount.
                if (value != null) {
                    putDouble(FirebaseAnalytics.Param.VALUE, value)
                    putString(FirebaseAnalytics.Param.CURRENCY, "CNY")
                }
                // Items is a one-element array of Bundles, with quantity 1. The item bundle
                // repeats currency alongside price, so a per-item price is still read as CNY even
                // without the event-level fields.
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                        putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
                        // Uses the same null rule as the event-level block above: price and
                        // currency appear on the item only when a value is given.
                        if (value != null) {
                            putDouble(FirebaseAnalytics.Param.PRICE, value)
                            putString(FirebaseAnalytics.Param.CURRENCY, "CNY")
                        }
                    },
                ))
            },
        )
    }

    /**
     * Logged when the user spends in-app balance.
     *
     * @param itemName    Name of the purchased item
     * @param contentType Content type of the item
     * @param value       Optional amount spent
     */
    fun logSpendVirtualCurrency(itemName: String, contentType: String, value: Double?) =
        firebase.logEvent(
            FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                // The category and virtual currency name are fixed strings for every spend event.
                // Only the item name, content type and value vary between calls.
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "应用内购")
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "余额")
                // Value is left out entirely when null, unlike paymentFailed, where value is
                // always present.
                if (value != null) putDouble(FirebaseAnalytics.Param.VALUE, value)
            },
        )

    /**
     * Sets the membership level and language user properties.
     */
    fun setUserProps(membershipLevel: String, language: String) {
        // Each call overwrites the earlier user property values for both keys, so both arguments
        // must be current.
        firebase.setUserProperty("membership_level", membershipLevel)
        firebase.setUserProperty("language", language)
    }

    // ── Screen view ────────────────────────────────────────────────────────────

    /**
     * Logged when an individual screen becomes visible.
     */
    fun logScreenView(screenName: String) =
        firebase.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to screenName,
            ),
        )

    // ── Payment failure ────────────────────────────────────────────────────────

    /**
     * Logged when a payment fails.
     *
     * @param transactionId  Order number
     * @param status         Final order status string
     * @param value          Expected price in CNY
     * @param itemName       Product name
     */
    fun logPaymentFailed(transactionId: String, status: String, value: Double, itemName: String) =
        firebase.logEvent(
            "payment_failed",
            bundleOf(
                FirebaseAnalytics.Param.TRANSACTION_ID to transactionId,
                "status"        to status,
                FirebaseAnalytics.Param.VALUE to value,
                FirebaseAnalytics.Param.CURRENCY to "CNY",
                FirebaseAnalytics.Param.ITEM_NAME to itemName,
            ),
        )

    // ── Reading progress ───────────────────────────────────────────────────────

    /**
     * Logged when the user reaches a chapter.
     *
     * @param contentType   Content type
     * @param itemId        Content identifier
     * @param chapterNumber Chapter the user reached
     */
    fun logReadChapter(contentType: String, itemId: String, chapterNumber: Int) =
        firebase.logEvent(
            "read_chapter",
            bundleOf(
                FirebaseAnalytics.Param.CONTENT_TYPE to contentType,
                FirebaseAnalytics.Param.ITEM_ID to itemId,
                "chapter_number" to chapterNumber.toLong(),
            ),
        )

    // ── Video playback ─────────────────────────────────────────────────────────

    fun logVideoStart(itemId: String, title: String, episodeNo: Int, durationSec: Long) =
        logVideo("video_start", itemId, title, episodeNo, 0, 0L, durationSec)

    /**
     * Percent and position are passed through unchecked, so the caller is responsible for keeping
     * percent in the 0..100 range used by the start and complete events.
     */
    fun logVideoProgress(itemId: String, title: String, episodeNo: Int, percent: Int, positionSec: Long, durationSec: Long) =
        logVideo("video_progress", itemId, title, episodeNo, percent, positionSec, durationSec)

    /**
     * Completion is reported as 100 percent with the position pinned to the duration. A 600-second
     * episode therefore logs video_current_time = 600 and video_percent = 100.
     */
    fun logVideoComplete(itemId: String, title: String, episodeNo: Int, durationSec: Long) =
        logVideo("video_complete", itemId, title, episodeNo, 100, durationSec, durationSec)

    /**
     * Error events leave out title, position and duration. Only the item id, episode number and
     * error code tie an error to playback.
     */
    fun logVideoError(itemId: String, episodeNo: Int, errorCode: String) =
        firebase.logEvent(
            "video_error",
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to itemId,
                FirebaseAnalytics.Param.CONTENT_TYPE to "anime",
                "episode_number" to episodeNo.toLong(),
                "error_code" to errorCode,
            ),
        )

    /**
     * Shared by start, progress and complete so the three video events carry the same parameter
     * set. Counts go in as Long because bundleOf would otherwise store an Int; keeping one numeric
     * type per parameter name keeps the values comparable across events.
     */
    private fun logVideo(event: String, itemId: String, title: String, episodeNo: Int, percent: Int, positionSec: Long, durationSec: Long) =
        firebase.logEvent(
            event,
            bundleOf(
                "video_title" to title,
                "video_provider" to "xyouacg",
                "video_current_time" to positionSec,
                "video_duration" to durationSec,
                "video_percent" to percent.toLong(),
                FirebaseAnalytics.Param.ITEM_ID to itemId,
                FirebaseAnalytics.Param.CONTENT_TYPE to "anime",
                "episode_number" to episodeNo.toLong(),
            ),
        )

    // ── Onboarding ─────────────────────────────────────────────────────────────

    fun logTutorialBegin(tutorialId: String) =
        firebase.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, bundleOf("tutorial_id" to tutorialId))

    fun logTutorialComplete(tutorialId: String) =
        firebase.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, bundleOf("tutorial_id" to tutorialId))

    // ── Social ─────────────────────────────────────────────────────────────────

    fun logJoinGroup(groupId: String) =
        firebase.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundleOf(FirebaseAnalytics.Param.GROUP_ID to groupId))

    // ── Download ───────────────────────────────────────────────────────────────

    fun logDownloadComplete(itemId: String, itemName: String, sizeMb: Long?) =
        firebase.logEvent(
            "download_complete",
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "game")
                // A null size leaves the key out instead of logging 0. This keeps unknown sizes
                // separate from real zero-megabyte downloads.
                if (sizeMb != null) putLong("size_mb", sizeMb)
            },
        )

    // ── Private helpers ────────────────────────────────────────────────────────

    // The item name doubles as the item id in the single-item list.
    private fun ecommerceParams(value: Double, itemName: String, itemCategory: String) =
        Bundle().apply {
            // The currency is hard-coded as CNY, so value must already be an amount in yuan. No
            // conversion happens here.
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, "CNY")
            putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(
                    bundleOf(
                        FirebaseAnalytics.Param.ITEM_ID to itemName,
                        FirebaseAnalytics.Param.ITEM_NAME to itemName,
                        FirebaseAnalytics.Param.ITEM_CATEGORY to itemCategory,
                        FirebaseAnalytics.Param.PRICE to value,
                        FirebaseAnalytics.Param.QUANTITY to 1L,
                        FirebaseAnalytics.Param.CURRENCY to "CNY",
                    ),
                ),
            )
        }
}
