/*
 * A function that returns null for every argument.
 */
package com.quanebex.acg.ui.ticket

object TicketDetailScreenTicketDetailScreenLambdaInlinedItemsDefaultClosure10x0x0x1 : (Any?) -> Any? { override fun invoke(p1: Any?,): Any? = null }
