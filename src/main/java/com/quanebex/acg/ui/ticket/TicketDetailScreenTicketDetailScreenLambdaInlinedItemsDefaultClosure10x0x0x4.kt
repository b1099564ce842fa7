package com.quanebex.acg.ui.ticket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.quanebex.acg.data.model.TicketReplyResponse

/**
 * Renders one reply row; every element of items must be a TicketReplyResponse or the cast fails.
 */
class TicketDetailScreenTicketDetailScreenLambdaInlinedItemsDefaultClosure10x0x0x4(private val items: List<Any?>,): Function4<LazyItemScope, Int, Composer, Int, Unit> { override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int,): Unit {
	sourceInformation(p3, "CN(it)178@8834L22:LazyDsl.kt#428nma")
	var b = p4
	// Bits 4/2 record whether the item scope changed; skipped when the caller already supplied
	// them.
	if (b and 6 == 0) b = b or if (p3.changed(p1)) 4 else 2
	// Bits 32/16 record whether the index changed, so unchanged rows can skip recomposition.
	if (b and 48 == 0) b = b or if (p3.changed(p2)) 32 else 16
	val c = p3
	// 146 means both inputs are known unchanged; then the row is skipped unless forced by bit 1.
	if (!c.shouldExecute(b and 147 != 146, b and 1)) {
		c.skipToGroupEnd()
		return
	}
	if (isTraceInProgress()) traceEventStart(802480018, b, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
	val d = items.get(p2) as TicketReplyResponse
	p3.startReplaceGroup(125690142)
	sourceInformation(p3, "CN(it)*117@4678L15:TicketDetailScreen.kt#k65j63")
	ReplyBubble(d, p3, 0)
	p3.endReplaceGroup()
	if (isTraceInProgress()) traceEventEnd()
}
}
