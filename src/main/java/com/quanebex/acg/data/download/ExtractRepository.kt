/*
 * Extracts password-protected or plain archives with commons-compress SevenZFile into a folder
 * beside the archive. extract runs on the IO dispatcher at background thread priority, checks free
 * space, recreates the output folder and calls extractLayer. extractLayer first renames an archive
 * whose name carries a suffix from SUFFIXES_TO_REMOVE, then extract7z streams every entry to disk.
 * If the first layer yields another archive, it is extracted into the same folder once and
 * deleted. Empty folders are then pruned and single wrapper folders flattened; any exception
 * removes the output folder and is mapped to a user-facing message.
 */
package com.quanebex.acg.data.download

import android.os.StatFs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile

/**
 * 7z/zip 解压实现，基于 commons-compress 的 SevenZFile；支持去除伪装后缀。
 */
@Singleton
class ExtractRepository @Inject constructor() {

    private companion object {
        const val BUFFER_SIZE = 8192

        /**
         * cleanFileName checks these in list order and strips each at most once, so "x.7zdelete删除"
         * loses "删除" and then "delete", leaving "x.7z".
         */
        val SUFFIXES_TO_REMOVE = listOf("删除", "delete", "已删除", "待删除")

        /**
         * Compared against the lowercased name's ending, so "A.7Z" matches too.
         */
        val ARCHIVE_EXTENSIONS = listOf(".7z", ".zip")
    }

    /**
     * Also true for disguised names such as "a.zipdelete", which clean to "a.zip".
     */
    fun isExtractable(fileName: String): Boolean {
        return isArchiveFile(fileName) || isArchiveFileWithSuffix(fileName)
    }

    /**
     * archive is the first-layer file after any rename, so it may differ from the File passed in.
     */
    data class ExtractResult(
        val outDir: File,
        val archive: File
    )

    /**
     * Expected problems come back as Result.failure rather than being thrown; a blank outDirName
     * falls back to a name derived from the archive.
     */
    suspend fun extract(archive: File, password: String, outDirName: String? = null): Result<ExtractResult> =
        withContext(Dispatchers.IO) {
            /**
             * Dispatcher threads are shared, so the original priority is saved here and restored
             * in finally.
             */
            val threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid())
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            try {
                if (!archive.exists()) {
                    return@withContext Result.failure(Exception("压缩包不存在"))
                }
                val parentDir = archive.parentFile ?: return@withContext Result.failure(Exception("无效的文件路径"))

                // 预估所需空间（压缩包大小×2 作为粗略估计），不足则提前报错
                val requiredSpace = archive.length() * 2L
                val available = availableSpaceAt(parentDir)
                // A zero result means the StatFs query failed, and the check is then skipped.
                // Example: a 300 MB archive needs 600 MB, so 500 MB available fails.
                if (available in 1..<requiredSpace) {
                    return@withContext Result.failure(
                        Exception("存储空间不足，解压约需 ${formatSize(requiredSpace)}，当前可用 ${formatSize(available)}，请清理后重试")
                    )
                }

                val folderName = (outDirName?.takeIf { it.isNotBlank() })
                    ?: archive.name.let {
                        val clean = cleanFileName(it)
                        // "pack.7z删除" cleans to "pack.7z" and becomes "pack"; a name with no dot
                        // is kept whole, and a blank result becomes "extract".
                        clean.substringBeforeLast('.', clean).ifBlank { "extract" }
                    }
                val outDir = File(parentDir, folderName)

                // Any folder with the same name is wiped, so its earlier contents are lost.
                if (outDir.exists()) {
                    outDir.deleteRecursively()
                }
                outDir.mkdirs()

                try {
                    val firstResult = extractLayer(archive, outDir, password)
                    // 第二层：第一层解开后可能仍是压缩包（伪装/嵌套），处理后删除，避免留压缩包在目录里
                    val firstLayer = firstResult.first
                    // Entry names are relative to outDir. Only the first archive-like file is
                    // extracted again, so at most two layers are unpacked.
                    val nested = firstLayer.map { File(outDir, it) }
                        .firstOrNull { isArchiveFile(it.name) || isArchiveFileWithSuffix(it.name) }
                    if (nested != null && nested.exists()) {
                        val secondResult = extractLayer(nested, outDir, password)
                        // The second layer may have been renamed, so both the new path and the
                        // original path are deleted. Deleting a missing file just returns false.
                        secondResult.second.delete() // 删除二次解压后的压缩包（可能已改名）
                        nested.delete()
                    }

                    cleanEmptyDirectories(outDir)
                    flattenSingleSubdirectory(outDir) // 去掉单一子目录嵌套（如 outDir/子目录/* → outDir/*）
                    Result.success(ExtractResult(outDir = outDir, archive = firstResult.second))
                } catch (e: Exception) {
                    // Files from the first layer are discarded too, but a renamed archive keeps
                    // its new name.
                    outDir.deleteRecursively()
                    Result.failure(Exception(classifyExtractError(e), e))
                }
            } finally {
                android.os.Process.setThreadPriority(threadPriority)
            }
        }

    /**
     * 将解压错误分类为用户友好的提示。
     */
    private fun classifyExtractError(e: Exception): String {
        val msg = e.message.orEmpty()
        // The first matching branch wins, so a message containing both "password" and "CRC"
        // reports a wrong password.
        return when {
            e is PasswordRequiredException ||
                    msg.contains("password", ignoreCase = true) -> "解压密码错误，请检查后重试"
            msg.contains("encrypted", ignoreCase = true) -> "文件已加密，请输入正确的解压密码"
            msg.contains("checksum", ignoreCase = true) ||
                    msg.contains("CRC", ignoreCase = true) -> "解压密码错误或压缩包已损坏"
            msg.contains("ENOSPC", ignoreCase = true) ||
                    msg.contains("No space left", ignoreCase = true) -> "存储空间不足，请清理后重试"
            msg.contains("ENOENT", ignoreCase = true) ||
                    msg.contains("No such file", ignoreCase = true) -> "找不到压缩包文件，可能已被移动或删除"
            msg.contains("EACCES", ignoreCase = true) ||
                    msg.contains("Permission denied", ignoreCase = true) -> "没有文件访问权限"
            msg.contains("Unsupported", ignoreCase = true) ||
                    msg.contains("Unknown", ignoreCase = true) -> "压缩包格式不支持或文件已损坏"
            else -> msg.ifBlank { "解压失败，请检查解压密码" }
        }
    }

    private fun extractLayer(archive: File, outDir: File, password: String): Pair<List<String>, File> {
        // The rename happens on disk. If it fails, the original file is read anyway, because
        // SevenZFile reads the content and not the name.
        val toExtract: File = if (isArchiveFileWithSuffix(archive.name)) {
            val cleanPath = File(archive.parent, cleanFileName(archive.name))
            if (archive.renameTo(cleanPath)) cleanPath else archive
        } else {
            archive
        }

        val extractedFiles = extract7z(toExtract, outDir, password)

        return Pair(extractedFiles, toExtract)
    }

    private fun extract7z(archive: File, outDir: File, password: String): List<String> {
        val result = mutableListOf<String>()
        // A blank password is treated as no password.
        val passwordChars = password.takeIf { it.isNotBlank() }?.toCharArray()

        val builder = SevenZFile.builder().setFile(archive)
        if (passwordChars != null) {
            builder.setPassword(passwordChars)
        }
        val sevenZFile = builder.get()

        sevenZFile.use { file ->
            val outRoot = outDir.canonicalFile
            var entry: SevenZArchiveEntry? = file.nextEntry

            while (entry != null) {
                // Entry names are cleaned as well, so an inner "b.7zdelete" is written as "b.7z".
                val entryName = cleanFileName(entry.name)
                val outFile = File(outDir, entryName)
                // Rejects entries whose canonical path leaves outDir, for example "../x".
                if (!isInsideDirectory(outRoot, outFile)) {
                    throw IOException("压缩包条目路径无效: ${entry.name}")
                }

                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    outFile.parentFile?.mkdirs()

                    FileOutputStream(outFile).use { fos ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var len: Int

                        // read returns the bytes of the current entry only and gives -1 at its
                        // end.
                        while (file.read(buffer).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                        }
                    }
                    // Only file entries are recorded, so directory entries never count as nested
                    // archives.
                    result.add(entryName)
                }

                entry = file.nextEntry
            }
        }

        return result
    }

    private fun isInsideDirectory(root: File, file: File): Boolean {
        // Path.startsWith compares whole name components, so "/out2/f" is not inside "/out". The
        // root was made canonical by the caller.
        return file.canonicalFile.toPath().startsWith(root.toPath())
    }

    /**
     * ⚡ 递归清理空文件夹
     */
    private fun cleanEmptyDirectories(directory: File) {
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                // 递归清理子目录
                cleanEmptyDirectories(file)

                // 如果目录为空（忽略隐藏文件），删除它
                val children = file.listFiles()
                // Children are pruned first, so a folder left holding only dot-named files is
                // removed together with those files.
                if (children.isNullOrEmpty() || children.all { it.name.startsWith(".") }) {
                    file.deleteRecursively()
                }
            }
        }
    }

    /**
     * 查询目录所在存储的可用空间，查询失败时返回 0。
     */
    private fun availableSpaceAt(dir: File): Long = runCatching {
        val stat = StatFs(dir.path)
        stat.availableBlocksLong * stat.blockSizeLong
    }.getOrDefault(0L)

    /**
     * 格式化文件大小为 "120 MB" 格式。
     */
    private fun formatSize(bytes: Long): String = when {
        // Binary units: 1,572,864 bytes prints "1.5 MB". String.format uses the default locale, so
        // the decimal separator may differ.
        bytes >= 1024 * 1024 * 1024 -> String.format("%.1f GB", bytes / (1024f * 1024f * 1024f))
        bytes >= 1024 * 1024 -> String.format("%.1f MB", bytes / (1024f * 1024f))
        else -> String.format("%.0f KB", bytes / 1024f)
    }

    /**
     * ⚡ 去掉单一子目录嵌套：若 outDir 内只有一个子文件夹，把该文件夹内容上移后删除。
     * 循环处理，直到没有单一子目录或子目录删除失败为止。
     */
    private fun flattenSingleSubdirectory(directory: File) {
        while (true) {
            // Hidden files are ignored when counting children. An unreadable folder stops the
            // loop.
            val children = directory.listFiles()?.filter { !it.name.startsWith(".") } ?: break
            if (children.size != 1 || !children[0].isDirectory) break
            val singleDir = children[0]
            // 把 singleDir 内容移到 directory 根下
            singleDir.listFiles()?.forEach { src ->
                val dest = File(directory, src.name)
                // If renaming fails, the item is copied over the destination and the source is
                // deleted.
                if (src.renameTo(dest)) return@forEach
                // 跨文件系统 rename 失败则复制后删除
                src.copyRecursively(dest, overwrite = true)
                src.deleteRecursively()
            }
            if (!singleDir.delete()) break
        }
    }

    private fun isArchiveFile(fileName: String): Boolean {
        val lowerName = fileName.lowercase(Locale.ROOT)
        return ARCHIVE_EXTENSIONS.any { ext -> lowerName.endsWith(ext) }
    }

    private fun isArchiveFileWithSuffix(fileName: String): Boolean {
        val clean = cleanFileName(fileName)
        // True only when a suffix was actually stripped and the rest ends in an archive extension.
        return isArchiveFile(clean) && clean != fileName
    }

    private fun cleanFileName(fileName: String): String {
        var clean = fileName
        for (suffix in SUFFIXES_TO_REMOVE) {
            if (clean.endsWith(suffix, ignoreCase = true)) {
                clean = clean.dropLast(suffix.length)
            }
        }
        // If stripping leaves nothing, for example "delete", the original name is returned.
        return clean.ifBlank { fileName }
    }
}
