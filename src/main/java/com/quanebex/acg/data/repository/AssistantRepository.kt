/*
 * Wraps the assistant API. chat sends a message with its history and images and rewrites game card
 * covers against the configured CDN domain. uploadImage pushes a picked image through a presigned
 * URL and returns an image reference for chat. Both report failures as a Result.
 */
package com.quanebex.acg.data.repository

import android.net.Uri

import com.quanebex.acg.data.api.AssistantApi
import com.quanebex.acg.data.model.AssistantChatImage
import com.quanebex.acg.data.model.AssistantChatRequest
import com.quanebex.acg.data.model.AssistantMessage
import com.quanebex.acg.data.model.AssistantReply
import com.quanebex.acg.data.upload.PresignedUploader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssistantRepository @Inject constructor(
    private val api: AssistantApi,
    private val config: ConfigRepository,
    private val uploader: PresignedUploader,
) {
    /**
     * `idempotencyKey` 由调用方生成。
     * gameDomain 非空时把 gameCards[].cover 补齐为完整 CDN URL。
     */
    suspend fun chat(
        idempotencyKey: String,
        message: String,
        history: List<AssistantMessage>,
        images: List<AssistantChatImage> = emptyList(),
    ): Result<AssistantReply> = runCatching {
        val reply = api.chat(
            idempotencyKey,
            AssistantChatRequest(message = message, history = history, images = images),
        ).data.attributes
        val gameDomain = config.cdnConfig()?.gameDomain
        if (gameDomain.isNullOrEmpty()) {
            reply
        } else {
            // buildCdnUrl is applied to every card's cover, and copy leaves the other reply fields
            // unchanged.
            reply.copy(gameCards = reply.gameCards.map { c -> c.copy(cover = buildCdnUrl(gameDomain, c.cover)) })
        }
    }

    /**
     * 读取所选图片信息,拿 presigned PUT URL 并上传 → 返回 (fileUrl, storagePath)。
     * 读不到图片信息时返回 null。
     */
    suspend fun uploadImage(uri: Uri): Result<AssistantChatImage?> = runCatching {
        val info = uploader.readImageInfo(uri) ?: return@runCatching null
        // The upload URL is requested with the image's name, type and size, and putFile then sends
        // the file to it; a failure at either step becomes a failed Result.
        val presign = api.getUploadUrl(info.fileName, info.contentType, info.fileSize)
        uploader.putFile(presign.uploadUrl, info)
        AssistantChatImage(fileUrl = presign.fileUrl, storagePath = presign.storagePath)
    }
}
