/*
 * Wraps loadMore of a NovelListViewModel receiver as a no-argument function that calls it on that
 * receiver.
 */
package com.quanebex.acg.ui.novel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NovelListScreenNovelListScreenClosure2x1x9x1(receiver: Any?) : FunctionReferenceImpl(0, receiver, NovelListViewModel::class.java, "loadMore", "loadMore()V", 0), () -> Any? {
  override fun invoke() = (receiver as NovelListViewModel).loadMore()
}
