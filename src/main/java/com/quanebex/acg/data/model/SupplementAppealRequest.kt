/*
 * Carries a required description and a list of image strings; an input without images decodes to
 * an empty list.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplementAppealRequest(val description: String, val images: List<String> = emptyList())
