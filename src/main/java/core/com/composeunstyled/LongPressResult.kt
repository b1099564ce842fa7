package core.com.composeunstyled

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The outcome of waiting for a long press; only Released carries the final up change.
 */
internal sealed class LongPressResult {
    object Success : LongPressResult()

    /** @property finalUpChange The latest data associated with the up event. */
    class Released(val finalUpChange: PointerInputChange) : LongPressResult()

    object Canceled : LongPressResult()
}
