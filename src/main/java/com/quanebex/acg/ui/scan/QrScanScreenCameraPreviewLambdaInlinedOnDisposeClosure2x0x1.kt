/*
 * Cleanup runs when the camera preview leaves composition: it unbinds all CameraX use cases, then
 * closes the barcode scanner and shuts down the executor. runCatching ensures a failure while
 * unbinding still lets the scanner and executor be released.
 */
package com.quanebex.acg.ui.scan

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.util.concurrent.ExecutorService

class QrScanScreenCameraPreviewLambdaInlinedOnDisposeClosure2x0x1(
    private val disposableEffectScope: DisposableEffectScope,
    private val scanner: BarcodeScanner,
    private val executor: ExecutorService,
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { ProcessCameraProvider.getInstance(context).get().unbindAll() }
        scanner.close()
        executor.shutdown()
    }
}
