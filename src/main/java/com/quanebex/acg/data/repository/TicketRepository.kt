/*
 * Wraps ticket API calls for listing, detail, replies, creation and closing, and rewrites image
 * keys into CDN URLs using the ticket domain from the CDN config. Read methods throw on failure,
 * while reply, create and close wrap every step in runCatching and return a Result. Images are
 * uploaded one at a time: each Uri is read, an upload slot is requested from the API, the file is
 * put to the slot URL, and the slot's file key is kept only if the put succeeds.
 */
package com.quanebex.acg.data.repository

import android.net.Uri
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.data.api.TicketApi
import com.quanebex.acg.data.model.AddTicketImagesRequest
import com.quanebex.acg.data.model.CreateTicketRequest
import com.quanebex.acg.data.model.PagedResult
import com.quanebex.acg.data.model.ReplyTicketRequest
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.model.TicketReplyResponse
import com.quanebex.acg.data.upload.PresignedUploader
import javax.inject.Inject
import javax.inject.Singleton

/** 工单仓储：列表 / 详情 / 回复 / 创建 / 关闭。 */
@Singleton
class TicketRepository @Inject constructor(
    private val api: TicketApi,
    private val uploader: PresignedUploader,
    private val config: ConfigRepository,
) {
    /**
     * Read from the config on every call, and null when no CDN config is available, in which case
     * keys stay unchanged.
     */
    private suspend fun ticketDomain(): String? = config.cdnConfig()?.ticketDomain

    /** 域名非空时把图片 key 拼接为完整 CDN URL */
    private fun withCdn(images: List<String>, domain: String?): List<String> =
        if (domain.isNullOrEmpty()) images else images.map { buildCdnUrl(domain, it) }

    /**
     * Fills in missing meta from the request. For example, null meta with 3 items on page 2 gives
     * page 2, totalPages 1, total 3, and no next or previous page.
     */
    private fun <T> ListResponse<T>.toPaged(page: Int): PagedResult<T> {
        val list = data.map { it.attributes }
        return PagedResult(
            items = list,
            page = meta?.page ?: page,
            totalPages = meta?.totalPages ?: 1,
            total = meta?.total ?: list.size.toLong(),
            hasNext = meta?.hasNext ?: false,
            hasPrev = meta?.hasPrev ?: false,
        )
    }

    suspend fun getMyTickets(page: Int = 1, pageSize: Int = 20): PagedResult<Ticket> {
        val cdn = ticketDomain()
        val r = api.getMyTickets(page = page, pageSize = pageSize).toPaged(page)
        return r.copy(items = r.items.map { it.copy(images = withCdn(it.images, cdn)) })
    }

    suspend fun getTicketDetail(publicId: String): Ticket {
        val t = api.getTicketDetail(publicId).data.attributes
        val cdn = ticketDomain()
        return t.copy(images = withCdn(t.images, cdn))
    }

    suspend fun getReplies(publicId: String, page: Int = 1, pageSize: Int = 20): PagedResult<TicketReplyResponse> {
        val cdn = ticketDomain()
        val r = api.getTicketReplies(publicId, page, pageSize).toPaged(page)
        return r.copy(items = r.items.map { it.copy(images = withCdn(it.images, cdn)) })
    }

    suspend fun reply(
        publicId: String,
        idempotencyKey: String,
        content: String,
        images: List<Uri>,
    ): Result<TicketReplyResponse> = runCatching {
        // A Uri whose info cannot be read, or whose put returns false, is skipped silently. An
        // exception from requesting a slot fails the whole reply.
        val keys = mutableListOf<String>()
        images.forEach { uri ->
            val info = uploader.readImageInfo(uri) ?: return@forEach
            val slot = api.getTicketReplyUploadUrl(
                publicId, null, fileName = info.fileName, contentType = info.contentType, fileSize = info.fileSize,
            )
            if (uploader.putFile(slot.uploadUrl, info)) keys.add(slot.fileKey)
        }
        val reply = api.replyTicket(publicId, idempotencyKey, ReplyTicketRequest(content = content, images = keys))
            .data.attributes
        // When the server echoes no images, the uploaded keys are used so the caller still sees
        // them.
        val finalImages = reply.images.ifEmpty { keys }
        reply.copy(images = withCdn(finalImages, ticketDomain()))
    }

    suspend fun createTicket(
        idempotencyKey: String,
        title: String,
        content: String,
        category: String,
        images: List<Uri>,
    ): Result<Ticket> = runCatching {
        // The ticket is created first because its id is needed to request image upload slots.
        val ticket = api.createTicket(idempotencyKey, CreateTicketRequest(title, content, category)).data.attributes
        // 创建成功后上传图片，并关联到该工单
        val keys = mutableListOf<String>()
        images.forEach { uri ->
            val info = uploader.readImageInfo(uri) ?: return@forEach
            val slot = api.getTicketImageUploadUrl(
                ticket.id, fileName = info.fileName, contentType = info.contentType, fileSize = info.fileSize,
            )
            if (uploader.putFile(slot.uploadUrl, info)) keys.add(slot.fileKey)
        }
        // With no uploaded keys the created ticket is returned as is. Otherwise the linked ticket
        // from addTicketImages is used, falling back to the uploaded keys if that call fails or
        // returns nothing.
        val result = if (keys.isEmpty()) {
            ticket
        } else {
            // 关联接口失败不阻断主流程，直接用乐观图 key
            runCatching { api.addTicketImages(ticket.id, AddTicketImagesRequest(keys)) }
                .getOrNull()?.data?.attributes ?: ticket.copy(images = keys)
        }
        // The CDN rewrite applies to whichever image list was chosen above.
        result.copy(images = withCdn(result.images, ticketDomain()))
    }

    /**
     * Failures come back as Result.failure rather than being thrown.
     */
    suspend fun close(publicId: String): Result<Ticket> = runCatching {
        api.closeTicket(publicId).data.attributes
    }
}
