/*
 * Click handler that asks the view model to pause the task, identified only by its id.
 */
package com.quanebex.acg.ui.profile.downloads

import com.quanebex.acg.data.download.DownloadTask

internal class PauseTaskAction(
    private val viewModel: DownloadViewModel,
    private val task: DownloadTask,
) : () -> Unit {
    override fun invoke() {
        viewModel.pause(task.id)
    }
}
