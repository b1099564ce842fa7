/*
 * Holds the form for filing a payment appeal as Compose state: a type, a description, up to nine
 * image URIs, a busy flag and an error message. The edit methods change that state directly.
 * submit checks the description, sends one request through the repository, and then either reports
 * the new appeal's public id through a callback or sets an error message.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.PaymentAppealRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CreatePaymentAppealViewModel @Inject constructor(
    private val repository: PaymentAppealRepository
) : ViewModel() {
    /**
     * Starts as "paid_not_received"; submit sends whatever onType last stored, and nothing checks
     * the value.
     */
    var type by mutableStateOf("paid_not_received")
        private set

    var description by mutableStateOf("")
        private set

    var creating by mutableStateOf(false)
        private set

    var error by mutableStateOf<String?>(null)
        private set

    val images: SnapshotStateList<Uri> = mutableStateListOf()

    fun onType(value: String) {
        type = value
    }

    fun onDescription(value: String) {
        description = value
        // Typing clears an earlier error, such as the one submit sets for a blank description.
        error = null
    }

    fun addImages(uris: List<Uri>) {
        // With 7 images held and 4 new distinct URIs, only the first 2 are added; any already
        // present are skipped.
        uris.forEach { uri ->
            if (uri !in images && images.size < MAX_IMAGES) images += uri
        }
    }

    fun removeImage(uri: Uri) {
        images.remove(uri)
    }

    fun submit(orderNo: String, onCreated: (String) -> Unit) {
        // While a request is running, repeated taps return here without starting a second one.
        if (creating) return
        if (description.isBlank()) {
            error = "请填写问题描述"
            return
        }
        // Set before launching, so a call that arrives before the coroutine runs is already
        // rejected.
        creating = true
        viewModelScope.launch {
            error = null
            // toList() hands the repository a copy, so edits to images during the request don't
            // change what is sent.
            repository.createAppeal(orderNo, type, description.trim(), images.toList())
                .onSuccess { appeal ->
                    creating = false
                    onCreated(appeal.publicId)
                }
                .onFailure {
                    // Reset on failure too, so the user can correct the form and submit again.
                    creating = false
                    error = it.userMessage("提交失败")
                }
        }
    }

    companion object {
        const val MAX_IMAGES = 9
    }
}
