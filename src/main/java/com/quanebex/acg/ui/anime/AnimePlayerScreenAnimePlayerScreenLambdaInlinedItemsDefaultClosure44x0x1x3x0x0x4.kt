/*
 * Renders one screenshot tile in a lazy row by index, loading its URL through NetworkImage at a
 * fixed size.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Item content of the image row: one 16:9 image per URL in [items].
 */
class AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x4(
    private val items: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items.
        val shot = items[index]
        NetworkImage(
            url = shot,
            contentDescription = null,
            modifier = Modifier
                .height(96.dp)
                .aspectRatio(16f / 9f),
            shape = AppTheme.shapes.small
        )
    }
}
