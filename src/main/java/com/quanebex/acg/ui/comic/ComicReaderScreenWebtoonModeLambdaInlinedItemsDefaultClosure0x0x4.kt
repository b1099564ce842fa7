/*
 * Draws one comic page in the vertically scrolling list as a full-width network image, using the
 * page's own proportions when its size is known.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.quanebex.acg.data.model.ComicPage
import com.quanebex.acg.ui.component.NetworkImage

class ComicReaderScreenWebtoonModeLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<ComicPage>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val page = items[index]
        // The ratio is width over height, so 800 by 1200 gives about 0.667; a zero or negative
        // dimension gives null and avoids dividing by zero.
        val ratio = if (page.width > 0 && page.height > 0) {
            page.width.toFloat() / page.height.toFloat()
        } else {
            null
        }
        NetworkImage(
            url = page.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (ratio != null) Modifier.aspectRatio(ratio) else Modifier
                ),
            contentScale = ContentScale.FillWidth,
        )
    }
}
