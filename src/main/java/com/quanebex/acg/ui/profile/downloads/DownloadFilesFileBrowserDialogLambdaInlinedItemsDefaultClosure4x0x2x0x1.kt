/*
 * Maps every file to null, whatever the file.
 */
package com.quanebex.acg.ui.profile.downloads

import java.io.File

object DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x1 : (File) -> Any? {
    override fun invoke(item: File): Nothing? = null
}
