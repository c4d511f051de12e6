package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers

import android.content.Context
import androidx.annotation.ColorInt

/**
 * A tint whose colour depends on the context it is drawn in (its theme).
 */
interface ContextTintStyle {

    /** The colour to draw with in [context]. */
    @ColorInt
    fun resolveColor(context: Context): Int
}
