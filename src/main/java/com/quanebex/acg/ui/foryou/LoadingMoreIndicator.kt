package com.quanebex.acg.ui.foryou

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.CircularLoading

/**
 * Spinner row at the end of a list while the next page loads.
 */
@Composable
fun LoadingMoreIndicator() {
    // Full width with a centred spinner, so it takes its own row at the end of the list whatever
    // the item widths are.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularLoading(size = 24.dp)
    }
}
