package com.quanebex.acg.ui.profile.downloads

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/** 把 [src]（解压目录或文件）连同其内容复制到用户选择的目录树 [treeUri] 下；任何一步失败返回 false。 */
fun exportToTree(context: Context, src: File, treeUri: Uri): Boolean {
    val root = DocumentFile.fromTreeUri(context, treeUri) ?: return false
    return runCatching { copyInto(context, src, root) }.getOrDefault(false)
}

private fun copyInto(context: Context, src: File, parent: DocumentFile): Boolean {
    if (src.isDirectory) {
        val dir = parent.createDirectory(src.name) ?: return false
        return src.listFiles().orEmpty().all { copyInto(context, it, dir) }
    }
    val doc = parent.createFile("application/octet-stream", src.name) ?: return false
    val out = context.contentResolver.openOutputStream(doc.uri) ?: return false
    out.use { o -> src.inputStream().use { it.copyTo(o) } }
    return true
}
