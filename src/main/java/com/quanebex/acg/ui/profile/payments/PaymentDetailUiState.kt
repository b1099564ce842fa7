/*
 * Models the payment detail screen's three states: loading, a loaded payment with its appeal if
 * one was found, or an error message.
 */
package com.quanebex.acg.ui.profile.payments

import com.quanebex.acg.data.model.Appeal
import com.quanebex.acg.data.model.Payment

sealed interface PaymentDetailUiState {
    data object Loading : PaymentDetailUiState
    data class Success(val payment: Payment, val appeal: Appeal?) : PaymentDetailUiState
    data class Error(val message: String) : PaymentDetailUiState
}
