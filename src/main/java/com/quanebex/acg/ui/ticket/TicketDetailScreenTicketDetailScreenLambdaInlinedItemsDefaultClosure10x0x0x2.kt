/*
 * Maps an index to key applied to the item at that position.
 */
package com.quanebex.acg.ui.ticket

class TicketDetailScreenTicketDetailScreenLambdaInlinedItemsDefaultClosure10x0x0x2(private val key: (Any?) -> Any?, private val items: List<Any?>,): (Int) -> Any? { override fun invoke(p1: Int,): Any? = key(items[p1],) }
