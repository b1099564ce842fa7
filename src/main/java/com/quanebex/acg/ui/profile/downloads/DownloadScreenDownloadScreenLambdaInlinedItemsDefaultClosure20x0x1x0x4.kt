/*
 * Renders one lazy-list row for a download task. It reads the item at the index as a DownloadTask,
 * asks the view model whether the task is extractable, and builds the row's click handlers. It
 * then passes all of these to DownloadRow. Several handlers write to the screen's shared
 * pending-delete, browsing and pending-export states, so a click in one row can change what the
 * screen shows elsewhere.
 */
package com.quanebex.acg.ui.profile.downloads

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import android.net.Uri

import com.quanebex.acg.data.download.DownloadTask

class DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x4(
    private val items: List<Any?>,
    private val viewModel: DownloadViewModel,
    private val context: Context,
    private val treeLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val onGameClick: (String) -> Unit,
    private val pendingDeleteState: MutableState<DownloadTask?>,
    private val browsingState: MutableState<String?>,
    private val pendingExportState: MutableState<String?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every item must be a DownloadTask, because any other element makes this cast throw.
        val task = items[index] as DownloadTask
        val extractable = viewModel.extractable(task)
        // Each handler is remembered against the values it captures, so it is rebuilt only when
        // one of those values changes.
        val pause = remember(viewModel, task) { PauseTaskAction(viewModel, task) }
        val resume = remember(viewModel, task) { ResumeTaskAction(viewModel, task) }
        val delete = remember(viewModel, task) { DeleteTaskAction(viewModel, task, pendingDeleteState) }
        val extract = remember(viewModel, task) { ExtractTaskAction(viewModel, task) }
        val open = remember(task, context) { OpenTaskAction(task, context, browsingState) }
        val export = remember(task, treeLauncher) { ExportTaskAction(task, treeLauncher, pendingExportState) }
        val gameClick = remember(onGameClick, task) { GameClickAction(onGameClick, task) }
        DownloadRow(
            task,
            extractable,
            pause,
            resume,
            delete,
            extract,
            open,
            export,
            gameClick,
        )
    }
}
