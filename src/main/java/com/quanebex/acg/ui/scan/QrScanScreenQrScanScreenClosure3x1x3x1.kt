/*
 * Function reference that passes each scanned string to its QrScanViewModel receiver's
 * onQrDetected.
 */
package com.quanebex.acg.ui.scan

import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrScanScreenQrScanScreenClosure3x1x3x1(function: Any) : FunctionReferenceImpl(1, function, QrScanViewModel::class.java, "onQrDetected", "onQrDetected(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(code: String) {
        (receiver as QrScanViewModel).onQrDetected(code)
    }
}
