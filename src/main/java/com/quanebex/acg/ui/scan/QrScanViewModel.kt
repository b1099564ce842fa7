/*
 * Drives the QR login flow. A detected code is parsed into a session id and sent to the repository
 * for scan details, then the user confirms or cancels it. Every transition goes through `uiState`,
 * a Compose state the screen reads. Each network call runs in `viewModelScope` and writes its
 * outcome back into `uiState`.
 */
package com.quanebex.acg.ui.scan

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class QrScanViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    var uiState by mutableStateOf<QrScanUiState>(QrScanUiState.Scanning)
        private set

    fun onQrDetected(raw: String) {
        // Repeated detections after the first are dropped, because `Submitting` is set before the
        // request starts.
        if (uiState !is QrScanUiState.Scanning) return
        val sessionId = parseSessionId(raw)
        if (sessionId == null) {
            uiState = QrScanUiState.Failed("这不是 X游社 的登录二维码")
            return
        }
        uiState = QrScanUiState.Submitting
        viewModelScope.launch {
            repository.scanQrCode(sessionId)
                .onSuccess { info ->
                    uiState = QrScanUiState.Confirming(
                        sessionId = sessionId,
                        scanToken = info.scanToken,
                        deviceInfo = info.deviceInfo.ifBlank { "未知设备" },
                        maskedIp = info.maskedIp
                    )
                }
                .onFailure {
                    uiState = QrScanUiState.Failed(
                        it.userMessage("二维码已失效，请在电脑上刷新后重试")
                    )
                }
        }
    }

    fun confirm() {
        val state = uiState as? QrScanUiState.Confirming ?: return
        // A second tap while the request is in flight returns here, so confirm is sent once per
        // `Confirming` state.
        if (state.confirming) return
        uiState = state.copy(confirming = true)
        viewModelScope.launch {
            repository.confirmQrLogin(state.sessionId, state.scanToken)
                .onSuccess { uiState = QrScanUiState.Success }
                .onFailure {
                    uiState = QrScanUiState.Failed(
                        it.userMessage("确认失败，请重新扫码")
                    )
                }
        }
    }

    fun cancel() {
        // The state is captured before the reset. The server-side cancel is sent only if a session
        // had reached `Confirming`, and the screen returns to `Scanning` without waiting for it.
        val state = uiState as? QrScanUiState.Confirming
        uiState = QrScanUiState.Scanning
        if (state != null) {
            viewModelScope.launch { repository.cancelQrLogin(state.sessionId) }
        }
    }

    /** 扫码失败后重新开始扫描 */
    fun retry() { uiState = QrScanUiState.Scanning }

    /** 重新开始扫描 */
    fun restart() { uiState = QrScanUiState.Scanning }

    private companion object {
        fun parseSessionId(raw: String): String? {
            val input = raw.trim()
            if (!input.startsWith("xyouacg://qr-login")) return null
            val query = input.substringAfter('?', "")
            val param = query.split('&').firstOrNull { it.startsWith("session_id=") } ?: return null
            // Everything after the first '=' is kept, so "session_id=a=b" yields "a=b".
            return param.substringAfter('=').ifBlank { null }
        }
    }
}
