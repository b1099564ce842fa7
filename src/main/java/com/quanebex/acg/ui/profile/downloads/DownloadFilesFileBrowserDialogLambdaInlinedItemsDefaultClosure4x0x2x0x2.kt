/*
 * Turns a per-file key function into an index-based one by passing the file at that index in items
 * to key. An index outside the list throws.
 */
package com.quanebex.acg.ui.profile.downloads

import java.io.File

class DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x2(
    private val key: (File) -> Any?,
    private val items: List<File>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
