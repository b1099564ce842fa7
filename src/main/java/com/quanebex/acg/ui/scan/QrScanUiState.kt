/*
 * Models each screen of the QR login scan flow as a closed set of states, so a `when` over it must
 * cover every case.
 */
package com.quanebex.acg.ui.scan

sealed interface QrScanUiState {
    data object Scanning : QrScanUiState
    data object Submitting : QrScanUiState
    /**
     * `confirming` marks that a confirm request is already in flight for this session.
     */
    data class Confirming(
        val sessionId: String,
        val scanToken: String,
        val deviceInfo: String,
        val maskedIp: String,
        val confirming: Boolean = false
    ) : QrScanUiState

    data object Success : QrScanUiState
    data class Failed(val message: String, val retryable: Boolean = true) : QrScanUiState
}
