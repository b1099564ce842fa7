/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner, reporting the raw value of the first
 * barcode found in each frame through onQrDetected.
 */
package com.quanebex.acg.ui.scan

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

internal class QrAnalyzer(
    private val scanner: BarcodeScanner,
    private val onQrDetected: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Frames without a backing image are closed at once, since an unclosed ImageProxy holds
        // back later frames.
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees
        )
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.rawValue?.let(onQrDetected)
            }
            .addOnCompleteListener {
                imageProxy.close()
            }
    }
}
