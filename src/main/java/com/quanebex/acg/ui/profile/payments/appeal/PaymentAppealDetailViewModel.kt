/*
 * Drives one payment appeal's detail screen: load fetches the appeal once by publicId, moving
 * uiState from Loading to Success or Error, and submitSupplement sends the typed text and chosen
 * image URIs for it. Those inputs live in Compose state edited through onSupplementText, addImages
 * and removeImage. submitSupplement does nothing until uiState holds a Success; when the submit
 * succeeds it shows the appeal the repository returns and clears the inputs.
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
import com.quanebex.acg.data.model.Appeal
import com.quanebex.acg.data.repository.PaymentAppealRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentAppealDetailViewModel @Inject constructor(
    private val repository: PaymentAppealRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<AppealDetailUiState>(AppealDetailUiState.Loading)
    val uiState: StateFlow<AppealDetailUiState> = _uiState.asStateFlow()
    var supplementText by mutableStateOf(""); private set
    var submitting by mutableStateOf(false); private set
    var supplementError by mutableStateOf<String?>(null); private set
    val supplementImages: SnapshotStateList<Uri> = mutableStateListOf<Uri>()

    private var publicId = ""
    private var loaded = false

    fun load(publicId: String) {
        // Later calls with any id are ignored, so the first publicId stays and no second fetch
        // starts.
        if (loaded) return
        loaded = true
        this.publicId = publicId
        reload()
    }

    private fun reload() {
        viewModelScope.launch {
            _uiState.value = AppealDetailUiState.Loading
            runCatching { repository.getAppealDetail(publicId) }
                .onSuccess { _uiState.value = AppealDetailUiState.Success(it) }
                .onFailure { _uiState.value = AppealDetailUiState.Error(it.userMessage("加载失败")) }
        }
    }

    fun onSupplementText(value: String) { supplementText = value; supplementError = null }

    fun addImages(uris: List<Uri>) {
        // Skips duplicates and stops at MAX_IMAGES: with 4 images held and 3 new URIs passed, only
        // the first new one is added.
        uris.forEach { if (it !in supplementImages && supplementImages.size < MAX_IMAGES) supplementImages += it }
    }

    fun removeImage(uri: Uri) { supplementImages -= uri }

    fun submitSupplement() {
        val appeal = (_uiState.value as? AppealDetailUiState.Success)?.appeal ?: return
        // Blocks a second submit while one is running; the flag is set before launch, so a quick
        // double tap is caught here.
        if (submitting) return
        if (supplementText.isBlank() && supplementImages.isEmpty()) {
            supplementError = "请填写补充说明或上传截图"; return
        }
        submitting = true
        viewModelScope.launch {
            supplementError = null
            repository.supplement(publicId, appeal.outTradeNo, supplementText.trim(), supplementImages.toList())
                .onSuccess {
                    submitting = false; supplementText = ""; supplementImages.clear()
                    _uiState.value = AppealDetailUiState.Success(it)
                }.onFailure { submitting = false; supplementError = it.userMessage("提交失败") }
        }
    }

    companion object { const val MAX_IMAGES = 5 }
}
