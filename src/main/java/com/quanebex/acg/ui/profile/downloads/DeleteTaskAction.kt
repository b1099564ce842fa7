/*
 * Click handler for a task's delete control, which either removes the task at once or defers to a
 * confirmation.
 */
package com.quanebex.acg.ui.profile.downloads

import androidx.compose.runtime.MutableState

import com.quanebex.acg.data.download.DownloadTask

internal class DeleteTaskAction(
    private val viewModel: DownloadViewModel,
    private val task: DownloadTask,
    private val pendingDeleteState: MutableState<DownloadTask?>,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.deletePromptDisabled) {
            viewModel.remove(task.id, viewModel.deleteFileDefault)
        } else {
            // This path only records the task in the shared state and does not remove anything.
            pendingDeleteState.value = task
        }
    }
}
