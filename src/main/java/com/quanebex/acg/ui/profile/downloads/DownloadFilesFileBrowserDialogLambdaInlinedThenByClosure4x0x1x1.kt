/*
 * Wraps a base comparator and breaks its ties by comparing lowercased names. For example, when
 * base returns 0, "b.txt" sorts before "C.txt".
 */
package com.quanebex.acg.ui.profile.downloads

import java.io.File

class DownloadFilesFileBrowserDialogLambdaInlinedThenByClosure4x0x1x1(
    private val base: Comparator<File>,
) : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        val result = base.compare(o1, o2)
        if (result != 0) return result
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
