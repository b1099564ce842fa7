/*
 * Keeps one UUID idempotency key per intent slot in SharedPreferences, stored next to the draft
 * text it was created for. keyFor asks reuseKey whether the saved key and draft match the current
 * draft, and otherwise creates and saves a new key. clear removes both entries, so the next call
 * creates a new key.
 */
package com.quanebex.acg.data.api

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 为每个**意图槽**（建单草稿 / 某工单的回复）持久化一个幂等 key（UUID）：
 * - 用 `SharedPreferences` 存 key，同一草稿的重试（包括重启后）都会拿到**同一个** key；
 * - 每槽额外记住当时用的**草稿快照**：草稿变了说明是新的提交意图，自动换新 key。
 */
@Singleton
class IdempotencyKeyStore @Inject constructor(@ApplicationContext context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("idempotency", Context.MODE_PRIVATE)

    /**
     * 取（或生成）该槽对应「**此草稿**」的幂等 key。草稿未变 → 沿用旧 key；
     * 草稿变了 → 换新 key（新的提交意图）。
     */
    fun keyFor(slot: String, draft: String): String {
        // A key is reused only when both entries are present. A saved key whose draft entry is
        // missing never matches: draft "hi" against a saved draft of null gives a new key.
        reuseKey(prefs.getString(keyPref(slot), null), prefs.getString(draftPref(slot), null), draft)
            ?.let { return it }
        val fresh = UUID.randomUUID().toString()
        // Key and draft are written in one edit so they stay paired. apply saves to disk in the
        // background, but later reads already see the new values.
        prefs.edit().putString(keyPref(slot), fresh).putString(draftPref(slot), draft).apply()
        return fresh
    }

    /** 清掉该槽，下一次提交即便草稿碰巧相同也用新 key。 */
    fun clear(slot: String) {
        prefs.edit().remove(keyPref(slot)).remove(draftPref(slot)).apply()
    }

    /**
     * Slot "ticket.create" uses the entries "ticket.create.key" and "ticket.create.draft".
     */
    private fun keyPref(slot: String) = "$slot.key"
    private fun draftPref(slot: String) = "$slot.draft"

    companion object {
        /** 建单意图槽。 */
        const val SLOT_TICKET_CREATE = "ticket.create"

        /** 某工单回复意图槽。 */
        fun replySlot(publicId: String): String = "ticket.reply.$publicId"
    }
}

/**
 * 纯复用决策：已存的 key 仅当其对应草稿 == 本次草稿时才复用（即同一提交意图的重试）；
 * 否则返回 null，由调用方铸新 key。
 */
internal fun reuseKey(savedKey: String?, savedDraft: String?, draft: String): String? =
    if (savedKey != null && savedDraft == draft) savedKey else null
