/*
 * Models the appeal detail screen as exactly one of three states: loading, a loaded Appeal, or an
 * error message.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import com.quanebex.acg.data.model.Appeal

sealed interface AppealDetailUiState {
    data object Loading : AppealDetailUiState

    data class Success(
        val appeal: Appeal
    ) : AppealDetailUiState

    data class Error(
        val message: String
    ) : AppealDetailUiState
}
