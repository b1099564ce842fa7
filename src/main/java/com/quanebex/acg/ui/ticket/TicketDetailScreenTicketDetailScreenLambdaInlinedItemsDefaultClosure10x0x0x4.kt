/*
 * Renders the item at a given index as a ReplyBubble, after casting it to TicketReplyResponse.
 */
package com.quanebex.acg.ui.ticket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.data.model.TicketReplyResponse

class TicketDetailScreenTicketDetailScreenLambdaInlinedItemsDefaultClosure10x0x0x4(private val items: List<Any?>,): @Composable (LazyItemScope, Int) -> Unit { @Composable override fun invoke(p1: LazyItemScope, index: Int,): Unit {
	// An element of any other type throws here.
	val reply = items.get(index) as TicketReplyResponse
	ReplyBubble(reply)
}
}
