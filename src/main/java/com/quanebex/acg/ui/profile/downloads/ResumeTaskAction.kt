/*
 * Click handler that asks the view model to resume the task, identified only by its id.
 */
package com.quanebex.acg.ui.profile.downloads

import com.quanebex.acg.data.download.DownloadTask

internal class ResumeTaskAction(
    private val viewModel: DownloadViewModel,
    private val task: DownloadTask,
) : () -> Unit {
    override fun invoke() {
        viewModel.resume(task.id)
    }
}
