/*
 * Maps an index to contentType applied to the item at that position.
 */
package com.quanebex.acg.ui.ticket

class TicketDetailScreenTicketDetailScreenLambdaInlinedItemsDefaultClosure10x0x0x3(private val contentType: (Any?) -> Any?, private val items: List<Any?>,): (Int) -> Any? { override fun invoke(p1: Int,): Any? = contentType(items[p1],) }
