/*
 * Shows the payment page for one order. The order status is read from the view model and drives
 * the amount, the status line and which actions appear. A completed status leaves only a finish
 * button. The alipay method with a usable QR payload gets a framed QR image and a save button. Any
 * other case gets a button that opens the payment URL in another app. A launched effect starts the
 * view model once per order number, and both unfinished branches share a refresh button that asks
 * the view model to query now.
 */
package com.quanebex.acg.ui.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.PaymentConst
import com.quanebex.acg.ui.component.AppToast
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun PaymentWaitingScreen(
    orderNo: String,
    amount: Double,
    paymentMethod: String,
    paymentUrl: String,
    qrCodeUrl: String,
    itemName: String,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentWaitingViewModel = hiltViewModel(),
) {
    // The status comes from the view model's flow; statusLabel treats an empty string as "no
    // result yet".
    val status by viewModel.status.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val done = status == PaymentConst.STATUS_COMPLETED
    val isAlipay = paymentMethod == PAYMENT_METHOD_ALIPAY
    // A blank qrCodeUrl falls back to paymentUrl, so a code can still be drawn from the payment
    // link. If both are blank, qrBitmap is null and the Alipay QR branch is skipped.
    val qrContent = qrCodeUrl.ifBlank { paymentUrl }
    // “收款码 + 标题 + 金额”合成的画框图：屏内显示与相册保存同源。
    val qrBitmap = remember(amount, qrContent) {
        // Keyed on amount and payload, so the framed bitmap is rebuilt only when either changes. A
        // null result, from a blank payload or a failed generation, sends an Alipay order to the
        // external-payment branch.
        if (qrContent.isBlank()) null
        else generateQrBitmap(qrContent)?.let { qr ->
            framedQrBitmap(
                qr,
                title = "支付宝扫码支付",
                subtitle = "\u00A5" + String.format("%.2f", amount) + " · X游社",
            )
        }
    }
    // The MutableState object is kept apart from the delegated saving variable because the save
    // coroutine is given the state object itself. Composable code reads and writes the same state
    // through the delegate.
    val savingState = remember { mutableStateOf(false) }
    var saving by savingState

    // Keyed on orderNo, so start runs again only when the order changes, not on each
    // recomposition.
    LaunchedEffect(orderNo) {
        viewModel.start(orderNo, itemName)
    }

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "支付", onBack = onDone) },
    ) { inner ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(inner)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            Icon(
                if (done) Icons.Check else Icons.Star,
                contentDescription = null,
                tint = AppTheme.colors.primary,
                modifier = Modifier.size(56.dp),
            )
            // Two-decimal formatting, e.g. an amount of 12.5 renders as ¥12.50.
            Text("\u00A5" + String.format("%.2f", amount), style = AppTheme.typography.h3)
            Text(
                text = statusLabel(status),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))

            // Branch order matters: a completed status is checked first, so once paid the QR, save
            // and refresh controls all disappear.
            when {
                done -> Button(onDone, modifier = Modifier.fillMaxWidth(), size = ButtonSize.Large) {
                    Text("完成")
                }
                // ──── 支付宝：显示收款二维码，可保存到相册 ────
                isAlipay && qrBitmap != null -> {
                    Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = "支付宝收款二维码",
                        modifier = Modifier
                            .fillMaxWidth(0.72f)
                            .aspectRatio(qrBitmap.width.toFloat() / qrBitmap.height.toFloat()),
                    )
                    Text(
                        text = "请使用支付宝「扫一扫」扫描上方二维码；\n或点击下方按钮保存到相册，再在支付宝中扫描相册图片完成支付。",
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                    Button(
                        onClick = onClick@{
                            // 保存进行中忽略连点
                            if (saving) return@onClick
                            // The flag is set before launching, so a second tap that arrives
                            // before the coroutine runs is already ignored.
                            saving = true
                            // The save work runs in the composition-scoped coroutine scope, which
                            // is cancelled when the screen leaves composition.
                            scope.launch(
                                block = PaymentWaitingScreenPaymentWaitingScreenClosure3x1x1x1x1(
                                    context,
                                    qrBitmap,
                                    orderNo,
                                    savingState,
                                ),
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.Large,
                    ) {
                        Text(if (saving) "保存中..." else "保存二维码到相册", color = AppTheme.colors.onPrimary)
                    }
                    RefreshButton(viewModel, orderNo)
                }
                else -> {
                    Button(
                        onClick = { openPayment(context, paymentUrl) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.Large,
                    ) { Text("去支付（${methodName(paymentMethod)}）", color = AppTheme.colors.onPrimary) }
                    RefreshButton(viewModel, orderNo)
                }
            }
        }
    }
}

/** 主动查单刷新订单状态按钮。 */
@Composable
private fun RefreshButton(viewModel: PaymentWaitingViewModel, orderNo: String) {
    // The button is disabled while the view model reports a check in progress, and its label
    // switches to a querying message.
    Button(
        onClick = { viewModel.checkNow(orderNo) },
        enabled = !viewModel.checking,
        type = ButtonType.Ghost,
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.Large,
    ) { Text(if (viewModel.checking) "查询中..." else "我已完成支付，刷新状态") }
}

/**
 * Known status constants map to user text, an empty status means the first query has not answered,
 * and any unknown value is shown verbatim.
 */
private fun statusLabel(status: String): String = when (status) {
    PaymentConst.STATUS_COMPLETED -> "支付成功"
    PaymentConst.STATUS_PENDING -> "等待支付，完成付款后将自动到账"
    PaymentConst.STATUS_FAILED -> "支付失败"
    PaymentConst.STATUS_CANCELLED -> "订单已取消"
    PaymentConst.STATUS_REFUNDED -> "订单已退款"
    "" -> "正在查询订单状态..."
    else -> status
}

/**
 * Only "wxpay" gets the WeChat label; every other method string, including unknown ones, is
 * labelled Alipay.
 */
private fun methodName(method: String): String = when (method) {
    PAYMENT_METHOD_WECHAT -> "微信支付"
    else -> "支付宝"
}

/**
 * A blank URL is rejected with a toast before any intent is built.
 */
private fun openPayment(context: Context, url: String) {
    if (url.isBlank()) {
        AppToast.show("支付链接为空")
        return
    }
    // runCatching turns a failed launch, such as no app able to handle the URI, into a toast
    // instead of a crash.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }.onFailure {
        AppToast.show("无法打开支付页面")
    }
}

/**
 * Compared against the paymentMethod argument: the Alipay value selects the QR branch, while the
 * WeChat value only changes the button label.
 */
private const val PAYMENT_METHOD_ALIPAY = "alipay"
private const val PAYMENT_METHOD_WECHAT = "wxpay"
