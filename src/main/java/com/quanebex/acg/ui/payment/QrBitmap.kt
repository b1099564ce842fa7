package com.quanebex.acg.ui.payment

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Encodes [content] as a black-on-white QR bitmap; null when it cannot be encoded. */
fun generateQrBitmap(content: String, size: Int = 512): Bitmap? = runCatching {
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}.getOrNull()

/** The QR on a white card with [title] above and [subtitle] below, as shown and as saved. */
fun framedQrBitmap(qr: Bitmap, title: String, subtitle: String): Bitmap {
    val pad = qr.width / 8
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = qr.width / 14f }
    val out = Bitmap.createBitmap(qr.width + 2 * pad, qr.height + 4 * pad, Bitmap.Config.ARGB_8888)
    Canvas(out).apply {
        drawColor(Color.WHITE)
        paint.color = Color.BLACK
        drawText(title, out.width / 2f, pad * 1.3f, paint)
        drawBitmap(qr, pad.toFloat(), 2f * pad, null)
        paint.color = Color.DKGRAY
        drawText(subtitle, out.width / 2f, qr.height + 3.2f * pad, paint)
    }
    return out
}

/** Writes [bitmap] as PNG `name.png` to the gallery's Pictures folder; true when it was written. */
suspend fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String): Boolean = withContext(Dispatchers.IO) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = context.contentResolver
    runCatching {
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching false
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }.getOrDefault(false)
}
