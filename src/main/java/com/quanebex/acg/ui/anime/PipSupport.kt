package com.quanebex.acg.ui.anime

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build

/** Picture-in-picture for the player: auto-enter while playing (Android 12+), off when the player leaves. */
object PipSupport {
    fun update(activity: Activity, isPlaying: Boolean) {
        // Auto-enter exists only from Android 12; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(isPlaying).build())
        }
    }

    /**
     * Turns auto-enter off when the player leaves.
     */
    fun clear(activity: Activity) = update(activity, false)
}
