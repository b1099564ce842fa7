/*
 * Reads a picked image's name, MIME type and size through the content resolver, and PUTs its bytes
 * to a presigned URL; both run on the IO dispatcher.
 */
package com.quanebex.acg.data.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 所选图片的名称、类型与大小（向服务端申请 presigned 地址时使用）。 */
data class ImageInfo(val uri: Uri, val fileName: String, val contentType: String, val fileSize: Long)

/** 读取本地图片信息，并把文件 PUT 到服务端给出的 presigned URL。 */
@Singleton
class PresignedUploader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
) {
    /** 读不到（无权限、已删除）时返回 null。 */
    suspend fun readImageInfo(uri: Uri): ImageInfo? = withContext(Dispatchers.IO) {
        runCatching {
            val resolver = context.contentResolver
            var name: String? = null
            var size = -1L
            // Columns are read by their position in the projection: 0 is the display name and 1 is
            // the size.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    name = c.getString(0)
                    if (!c.isNull(1)) size = c.getLong(1)
                }
            }
            // When the provider gives no size, the whole stream is read to count its bytes; if
            // there is no stream, the result is null.
            if (size < 0) size = resolver.openInputStream(uri)?.use { it.readBytes().size.toLong() } ?: return@runCatching null
            // The name falls back to the URI's last path segment, then to "image"; the type falls
            // back to image/jpeg when unknown.
            ImageInfo(uri, name ?: uri.lastPathSegment ?: "image", resolver.getType(uri) ?: "image/jpeg", size)
        }.getOrNull()
    }

    /** PUT 成功（2xx）返回 true。 */
    suspend fun putFile(uploadUrl: String, info: ImageInfo): Boolean = withContext(Dispatchers.IO) {
        // The full file is held in memory. An unopenable URI returns false, while errors from the
        // request itself are not caught here.
        val bytes = context.contentResolver.openInputStream(info.uri)?.use { it.readBytes() } ?: return@withContext false
        val request = Request.Builder()
            .url(uploadUrl)
            .put(bytes.toRequestBody(info.contentType.toMediaTypeOrNull()))
            .build()
        client.newCall(request).execute().use { it.isSuccessful }
    }
}
