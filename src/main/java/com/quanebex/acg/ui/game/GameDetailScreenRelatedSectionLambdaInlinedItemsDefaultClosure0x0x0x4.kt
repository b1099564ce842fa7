/*
 * Renders one related game as a fixed-width, clickable tile, with a 16:9 cover image above its
 * title. The lazy list calls it with an item index; it reads the game at that index from the
 * captured list and passes that same game to the click callback.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quanebex.acg.data.model.Game
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

// Item content for the related games row: cover image and title of one game.
class GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x4(
    private val items: List<Game>,
    private val onGameClick: (Game) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the bounds of items throws IndexOutOfBoundsException.
        val game = items[index]
        // The fixed 140.dp width also sets the image height, because the image fills the width at
        // 16:9, making it 78.75.dp tall.
        Column(
            modifier = Modifier
                .width(140.dp)
                .clickable { onGameClick(game) },
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            NetworkImage(
                url = game.getCoverUrl(),
                contentDescription = game.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                shape = AppTheme.shapes.medium
            )
            // Titles longer than two lines are cut off and end with an ellipsis.
            Text(
                text = game.title,
                style = AppTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
