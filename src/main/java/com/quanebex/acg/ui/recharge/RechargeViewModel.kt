/*
 * Backs the recharge screen by exposing the user's profile from the user repository and logging
 * payment-method picks. It creates a recharge order through the payment repository, tracking an
 * in-flight flag and an error message as Compose state. A successful order is logged as a checkout
 * and then handed to the caller's callback.
 */
package com.quanebex.acg.ui.recharge

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.PaymentCreated
import com.quanebex.acg.data.model.User
import com.quanebex.acg.data.repository.PaymentRepository
import com.quanebex.acg.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RechargeViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    userRepository: UserRepository,
    private val analytics: AnalyticsHelper
) : ViewModel() {

    val profile: StateFlow<User?> = userRepository.profile
    var creating by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    fun onPaymentMethodSelected(method: String) {
        analytics.logAddPaymentInfo(method)
    }

    fun createRecharge(amount: Double, method: String, onCreated: (PaymentCreated) -> Unit) {
        // Repeat calls are dropped while an order is in flight, so a double tap creates only one
        // order.
        if (creating) return
        creating = true
        viewModelScope.launch {
            // Clears the previous attempt's message before each new request.
            error = null
            paymentRepository.createRecharge(amount, method).onSuccess {
                creating = false
                analytics.logBeginCheckout(it.amount, "recharge", "recharge")
                onCreated(it)
            }.onFailure {
                // Both outcomes reset creating; if either branch skipped it, every later call
                // would return early.
                creating = false
                error = it.userMessage("下单失败，请稍后重试")
            }
        }
    }
}
