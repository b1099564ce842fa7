/*
 * Orders files so directories come before plain files, and two files of the same kind compare
 * equal.
 */
package com.quanebex.acg.ui.profile.downloads

import java.io.File

class DownloadFilesFileBrowserDialogLambdaInlinedCompareByDescendingClosure4x0x1x1 : Comparator<File> {
    override fun compare(o1: File, o2: File): Int = compareValues(o2.isDirectory, o1.isDirectory)
}
