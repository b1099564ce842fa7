/*
 * Turns payment-appeal actions into calls on PaymentAppealApi, uploading any attached images
 * first. Creating or supplementing an appeal reads each Uri, asks the API for a presigned URL,
 * PUTs the file, then sends the resulting file URLs with the appeal. Both of those return a
 * Result, while the list and detail calls throw on failure.
 */
package com.quanebex.acg.data.repository

import android.net.Uri
import com.quanebex.acg.data.api.PaymentAppealApi
import com.quanebex.acg.data.model.Appeal
import com.quanebex.acg.data.model.CreatePaymentAppealRequest
import com.quanebex.acg.data.model.PagedResult
import com.quanebex.acg.data.model.SupplementAppealRequest
import com.quanebex.acg.data.upload.PresignedUploader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentAppealRepository @Inject constructor(
    private val api: PaymentAppealApi,
    private val uploader: PresignedUploader
) {

    suspend fun createAppeal(
        orderNo: String,
        type: String,
        description: String,
        images: List<Uri>
    ): Result<Appeal> = runCatching {
        // An image is dropped silently if its info can't be read or putFile returns false, so the
        // appeal may go out with fewer images or none.
        val imageUrls = images.mapNotNull { uri ->
            val info = uploader.readImageInfo(uri) ?: return@mapNotNull null
            // Exceptions from this call or from putFile are caught by runCatching, so one failure
            // here fails the whole appeal rather than skipping just that image.
            val presigned = api.getAppealImageUploadUrl(
                paymentOrderNo = orderNo,
                fileName = info.fileName,
                contentType = info.contentType,
                fileSize = info.fileSize
            )
            val uploaded = uploader.putFile(
                uploadUrl = presigned.uploadUrl,
                info = info
            )
            if (uploaded) presigned.fileUrl else null
        }
        api.createAppeal(
            CreatePaymentAppealRequest(
                outTradeNo = orderNo,
                type = type,
                description = description,
                images = imageUrls
            )
        ).appeal
    }

    suspend fun getMyAppeals(page: Int = 1, pageSize: Int = 20): PagedResult<Appeal> {
        val resp = api.getMyAppeals(page = page, pageSize = pageSize)
        // 按 total/pageSize 向上取整；pageSize 非正时视为 1 页。
        val totalPages = when {
            // Ceiling division, e.g. total 41 with pageSize 20 gives (41 + 19) / 20 = 3 pages.
            resp.pageSize > 0 -> ((resp.total + resp.pageSize - 1) / resp.pageSize).toInt()
            else -> 1
        }
        return PagedResult(
            items = resp.appeals,
            page = resp.page,
            totalPages = totalPages.coerceAtLeast(1),
            total = resp.total,
            hasNext = resp.page < totalPages,
            hasPrev = resp.page > 1
        )
    }

    /**
     * Not wrapped in a Result, so API errors reach the caller directly.
     */
    suspend fun getAppealDetail(publicId: String): Appeal =
        api.getAppealDetail(publicId).appeal

    suspend fun supplement(
        publicId: String,
        orderNo: String,
        description: String,
        images: List<Uri>
    ): Result<Appeal> = runCatching {
        // Same upload steps as createAppeal; orderNo is used only to request presigned URLs.
        val imageUrls = images.mapNotNull { uri ->
            val info = uploader.readImageInfo(uri) ?: return@mapNotNull null
            val presigned = api.getAppealImageUploadUrl(
                paymentOrderNo = orderNo,
                fileName = info.fileName,
                contentType = info.contentType,
                fileSize = info.fileSize
            )
            val uploaded = uploader.putFile(
                uploadUrl = presigned.uploadUrl,
                info = info
            )
            if (uploaded) presigned.fileUrl else null
        }
        api.supplementAppeal(
            publicId = publicId,
            body = SupplementAppealRequest(description = description, images = imageUrls)
        ).appeal
    }
}
