/*
 * Zero-argument function reference that calls cancel() on its QrScanViewModel receiver.
 */
package com.quanebex.acg.ui.scan

import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrScanScreenQrScanScreenClosure3x1x5x1(function: Any) : FunctionReferenceImpl(0, function, QrScanViewModel::class.java, "cancel", "cancel()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as QrScanViewModel).cancel()
    }
}
