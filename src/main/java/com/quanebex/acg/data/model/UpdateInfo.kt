/*
 * Plain holder of one update's details; it lacks @Serializable, so no kotlinx serializer is
 * generated.
 */
package com.quanebex.acg.data.model

data class UpdateInfo(
    val version: String,
    val title: String,
    val description: String,
    val downloadUrl: String,
    val fileSize: Long,
    val force: Boolean
)
