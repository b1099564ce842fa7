package com.quanebex.acg.ui.profile.payments

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Payment
import com.quanebex.acg.data.repository.PaymentRepository
import com.quanebex.acg.ui.content.ContentListViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Payments are keyed by order number for interaction state, and overlay returns each payment
 * unchanged, so no stored interaction alters a record; pages come straight from the repository.
 */
@HiltViewModel
class PaymentRecordsViewModel @Inject constructor(
    repository: PaymentRepository,
    store: InteractionStore
) : ContentListViewModel<Payment>(
    store = store,
    idOf = { it.orderNo },
    overlay = { payment, _ -> payment },
    fetch = { page -> repository.getPayments(page = page) }
)
