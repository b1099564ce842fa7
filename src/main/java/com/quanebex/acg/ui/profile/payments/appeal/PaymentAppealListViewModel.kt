package com.quanebex.acg.ui.profile.payments.appeal

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Appeal
import com.quanebex.acg.data.repository.PaymentAppealRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * Appeals are keyed by publicId, and overlay ignores stored interaction state and returns each
 * appeal unchanged.
 */
class PaymentAppealListViewModel @Inject constructor(
    repository: PaymentAppealRepository,
    store: InteractionStore
) : ContentListViewModel<Appeal>(
    store = store,
    idOf = { it.publicId },
    overlay = { appeal, _ -> appeal },
    fetch = { page -> repository.getMyAppeals(page) }
)
