/*
 * Reports whether a pointer event carries Android's deep-press motion classification.
 */
package core.com.composeunstyled

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerEvent

fun PointerEvent.isDeepPress(): Boolean {
    return this.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS
}
