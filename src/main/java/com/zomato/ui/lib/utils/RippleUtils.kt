package com.zomato.ui.lib.utils

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Touch ripples drawn over a view (in its foreground), for views whose press feedback is chosen at
 * bind time.
 */
object RippleUtils {

    /** Draws a ripple of the colour [colorRes] over [view] when it is pressed. */
    @JvmStatic
    fun applyRipple(view: View?, @ColorRes colorRes: Int) {
        view ?: return
        view.foreground = createRippleDrawable(ContextCompat.getColor(view.context, colorRes))
    }

    /** Removes a ripple set by [applyRipple], leaving the view without press feedback of its own. */
    @JvmStatic
    fun clearRipple(view: View?) {
        view?.foreground = null
    }
}

/** View sizes set in pixels. */
object ViewSizeUtils {

    /** Sets the height of [view] to [heightPx] pixels; a view without layout params is left as it is. */
    @JvmStatic
    fun setHeight(heightPx: Int, view: View?) {
        val layoutParams = view?.layoutParams ?: return
        layoutParams.height = heightPx
        view.layoutParams = layoutParams
    }
}
