package core.com.composeunstyled

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.longClickableDetectTapGestures(
    pass: PointerEventPass,
    coroutineScope: CoroutineScope,
    onLongPress: (Offset) -> Unit,
    pressScope: PressGestureScopeImpl,
) {
    awaitFirstDown(pass = pass).let { initialDown ->
        // Only touch and stylus input can trigger a long press.
        val possibleCheckType = initialDown.type
        // Mouse and other pointer types return before pressScope is touched, so no reset or
        // release runs for them.
        if (possibleCheckType != PointerType.Touch && possibleCheckType != PointerType.Stylus) {
            return
        }

        // Kick off the job to reset the press when the down event happens. Do not wait for it to
        // finish.
        val resetJob = coroutineScope.launch(start = coroutineStartForCurrentDispatchBehavior) {
            pressScope.reset()
        }
        // Released and Canceled do nothing more, so pressScope is left reset after a short tap or
        // a cancel.
        when (waitForLongPress(pass)) {
            LongPressResult.Success -> {
                // Reports where the pointer first went down, not where it is when the timeout
                // fires.
                onLongPress(initialDown.position)
                // Consumes the rest of the gesture up to the up event, so it is not handled again
                // as a tap.
                this.consumeUntilUp()
                // Release only after the reset job has completed.
                coroutineScope.launchAwaitingReset(resetJob) {
                    pressScope.release()
                }
            }

            is LongPressResult.Released -> {
            }

            is LongPressResult.Canceled -> {
                // Nothing
            }
        }
    }
}
