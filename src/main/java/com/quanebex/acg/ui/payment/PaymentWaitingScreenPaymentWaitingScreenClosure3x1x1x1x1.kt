package com.quanebex.acg.ui.payment

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.quanebex.acg.ui.component.AppToast
import kotlinx.coroutines.CoroutineScope

// Saves the QR code image to the gallery, then clears the saving flag and reports the result.
internal class PaymentWaitingScreenPaymentWaitingScreenClosure3x1x1x1x1(
  private val context: Context,
  private val qrBitmap: Bitmap,
  private val orderNo: String,
  private val saving: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The order number in the file name keeps each order's QR image apart.
    val ok = saveBitmapToGallery(context, qrBitmap, "xyouacg_alipay_$orderNo")
    // The flag is cleared whether or not the save succeeded, so the button never stays stuck in
    // the saving state.
    saving.value = false
    AppToast.show(if (ok) "二维码已保存到相册" else "保存失败")
  }
}
