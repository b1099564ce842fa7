package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 已上传到存储的聊天图片。 */
@Serializable
data class AssistantChatImage(
    @SerialName("file_url") val fileUrl: String,
    @SerialName("storage_path") val storagePath: String,
)

/** 助手图片的 presigned PUT 地址。 */
@Serializable
data class AssistantUploadUrl(
    @SerialName("upload_url") val uploadUrl: String,
    @SerialName("file_url") val fileUrl: String,
    @SerialName("storage_path") val storagePath: String,
)
