/*
 * Wire models for payment appeals: the appeal itself, the single-appeal and list wrappers, and the
 * screenshot upload target. The label properties of Appeal turn raw type and status strings into
 * display text through AppealConst.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 支付申诉。 */
@Serializable
data class Appeal(
    @SerialName("public_id") val publicId: String = "",
    @SerialName("out_trade_no") val outTradeNo: String = "",
    val type: String = "",
    val status: String = "",
    val description: String = "",
    val images: List<String> = emptyList(),
    @SerialName("admin_note") val adminNote: String = "",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("resolved_at") val resolvedAt: String? = null,
) {
    /**
     * Recomputed on every read; an unknown type is shown as its raw string.
     */
    val typeLabel: String get() = AppealConst.typeLabel(type)
    /**
     * Recomputed on every read; an unknown status is shown as its raw string.
     */
    val statusLabel: String get() = AppealConst.statusLabel(status)
    /**
     * Exact string match, so any other or unknown status gives false.
     */
    val needMoreInfo: Boolean get() = status == AppealConst.STATUS_NEED_MORE_INFO
}

/** `{ "appeal": Appeal }`：创建、详情、补充材料的返回。 */
@Serializable
data class AppealResponse(val appeal: Appeal)

/** 我的申诉列表（按 total / page_size 分页）。 */
@Serializable
data class AppealListResponse(
    val appeals: List<Appeal> = emptyList(),
    val total: Long = 0,
    val page: Int = 1,
    @SerialName("page_size") val pageSize: Int = 20,
)

/** 申诉截图的 presigned PUT 地址与上传后的文件地址。 */
@Serializable
data class AppealImageUploadUrl(
    @SerialName("upload_url") val uploadUrl: String,
    @SerialName("file_url") val fileUrl: String,
)
