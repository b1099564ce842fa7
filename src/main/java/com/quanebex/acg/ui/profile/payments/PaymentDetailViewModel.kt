/*
 * Loads one payment's status by order number and exposes it to the detail screen as a state flow.
 * Only the first load call starts a fetch, while reload always fetches again. Each fetch goes
 * through Loading, then ends in Success with an optional appeal or in Error with a readable
 * message.
 */
package com.quanebex.acg.ui.profile.payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.PaymentAppealRepository
import com.quanebex.acg.data.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentDetailViewModel @Inject constructor(
    private val repository: PaymentRepository,
    private val appealRepository: PaymentAppealRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<PaymentDetailUiState>(PaymentDetailUiState.Loading)
    val uiState: StateFlow<PaymentDetailUiState> = _uiState.asStateFlow()
    /**
     * Set by the first load, so repeated load calls do nothing; reload ignores it.
     */
    private var loaded = false

    fun load(orderNo: String) {
        if (loaded) return
        loaded = true
        reload(orderNo)
    }

    fun reload(orderNo: String) {
        viewModelScope.launch {
            _uiState.value = PaymentDetailUiState.Loading
            repository.paymentStatus(orderNo)
                .onSuccess { p ->
                    // Best-effort: surface the appeal (if any) for this order.
                    val appeal = runCatching {
                        // Only the first page of the user's appeals is searched for this order.
                        // Any failure here gives a null appeal instead of an error state.
                        appealRepository.getMyAppeals(1).items.firstOrNull { it.outTradeNo == orderNo }
                    }.getOrNull()
                    _uiState.value = PaymentDetailUiState.Success(p, appeal)
                }
                .onFailure { e -> _uiState.value = PaymentDetailUiState.Error(e.userMessage("加载失败")) }
        }
    }
}
