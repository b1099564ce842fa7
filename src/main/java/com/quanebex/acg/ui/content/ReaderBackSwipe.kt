/*
 * Builds a nested-scroll connection for a pager. It collects rightward drag that is left over
 * after scrolling, but only while the pager is on page 0 and a previous chapter number of 1 or
 * more is set. When the collected drag reaches 64dp it calls the back callback once with that
 * chapter number. The running sum and a fired flag are shared between the post-scroll and
 * post-fling callbacks, and the fling callback clears both.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * 阅读返回手势：当处于第一页（本章首页）时，向后再滑动一段距离（64dp），超过阈值后返回上一章。
 *
 * 用 nested scroll 监听"过度滚动"——pager 已在第一页时用户继续向右拖，
 * pager 不再消费 x 方向位移，框架会以 onPostScroll 把剩余位移回传给子级。
 * 我们在那里累计拖动距离，超过阈值即触发 onBack。
 *
 * @param prevChapter 大于等于 1 表示有上一章可返回；为 0 时禁用此手势
 * @param onBack 返回上一章的回调
 */
@Composable
fun rememberBackSwipeToPrevChapter(
    pagerState: PagerState,
    prevChapter: Int,
    onBack: (Int) -> Unit,
): NestedScrollConnection {
    // The remembered object is keyed only on pagerState, so these holders let it read the newest
    // chapter and callback without being rebuilt.
    val prevChapterState = rememberUpdatedState(prevChapter)
    val onBackState = rememberUpdatedState(onBack)
    val density = LocalDensity.current
    val thresholdPx = with(density) { 64.dp.toPx() }

    return remember(pagerState) {
        object : NestedScrollConnection {
            private var acc = 0f
            private var fired = false

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                val chapter = prevChapterState.value
                if (pagerState.currentPage == 0 && chapter >= 1) {
                    // available.x 是 pager 没消费完、回传给我们的超拉位移
                    if (available.x > 0f) {
                        acc += available.x
                        // The fired flag limits this to one call per gesture. At density 2 the
                        // threshold is 128px, so leftover drags of 70px and then 60px add up to
                        // 130px and trigger on the second one.
                        if (!fired && acc >= thresholdPx) {
                            fired = true
                            onBackState.value.invoke(chapter)
                        }
                    }
                }
                // Returning zero leaves the drag unconsumed, so this connection only watches the
                // gesture.
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                super.onPreScroll(available, source)

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // 松手时清空累计，避免下一次同向拖动直接触发
                acc = 0f
                fired = false
                return Velocity.Zero
            }
        }
    }
}
