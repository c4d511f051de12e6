package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.content.Context
import android.provider.Settings

/**
 * Decides whether the tilt shadow follows every animation frame.
 */
object ShadowPathBuilder {

    /**
     * True when the device runs animators (the animator duration scale is above 0); with
     * animations off the shadow is not redrawn frame by frame.
     */
    fun isEnabled(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
}
