package com.quanebex.acg.ui.payment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.model.PaymentConst
import com.quanebex.acg.data.repository.PaymentRepository
import com.quanebex.acg.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Payment waiting / in-app QR polling periodically checks order status. */
@HiltViewModel
class PaymentWaitingViewModel @Inject constructor(
  private val paymentRepository: PaymentRepository,
  private val userRepository: UserRepository,
  private val analytics: AnalyticsHelper,
) : ViewModel() {

  private val _status = MutableStateFlow("")
  val status: StateFlow<String> = _status.asStateFlow()
  var checking by mutableStateOf(false)
    private set

  private var started = false
  private var terminalReported = false
  // Item name passed to [start], used for analytics. The payment's paymentType is the fallback
  // when this is blank.
  private var itemName = ""

  fun start(orderNo: String, itemName: String) {
    // Later calls are ignored, so screen re-entry or recomposition cannot start a second poll
    // loop.
    if (started) return
    started = true
    this.itemName = itemName
    viewModelScope.launch {
      var attempt = 0
      // Polling gives up after 100 attempts at 3 s each, about 5 minutes, even if the order never
      // reaches a terminal status.
      while (isActive && attempt < MAX_ATTEMPTS) {
        val status = apply(orderNo)
        // A null status means the fetch failed; the loop keeps polling instead of stopping.
        if (status != null && PaymentConst.isTerminal(status)) return@launch
        attempt++
        delay(POLL_INTERVAL_MS)
      }
    }
  }

  fun checkNow(orderNo: String) {
    viewModelScope.launch {
      // Runs alongside the poll loop without cancelling it; both may fetch at the same time.
      checking = true
      apply(orderNo)
      checking = false
    }
  }

  // Fetches the order status and logs the purchase/failure analytics events. `terminalReported`
  // is shared by the [start] poll loop and [checkNow], so at most one of these events is logged.
  private suspend fun apply(orderNo: String): String? {
    // A failed fetch leaves the current status unchanged and returns null.
    val payment = paymentRepository.paymentStatus(orderNo).getOrNull() ?: return null
    _status.value = payment.status
    val item = itemName.ifBlank { payment.paymentType }
    when (payment.status) {
      PaymentConst.STATUS_COMPLETED -> {
        // Refresh runs on every "completed" result, even when the purchase event has already been
        // logged.
        userRepository.refresh()
        if (!terminalReported) {
          terminalReported = true
          analytics.logPurchase(payment.orderNo, payment.amount, item, payment.paymentType)
        }
      }
      PaymentConst.STATUS_FAILED,
      PaymentConst.STATUS_CANCELLED,
        -> if (!terminalReported) {
        terminalReported = true
        analytics.logPaymentFailed(payment.orderNo, payment.status, payment.amount, item)
      }
    }
    return payment.status
  }

  private companion object {
    const val POLL_INTERVAL_MS = 3_000L
    const val MAX_ATTEMPTS = 100
  }
}
