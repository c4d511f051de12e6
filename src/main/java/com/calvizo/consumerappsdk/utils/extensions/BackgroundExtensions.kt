package com.calvizo.consumerappsdk.utils.extensions

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Background helpers of the app's own screens (the login cards).
 */
object BackgroundExtensions {

    /**
     * Gives [view] a background of [bgColor] with every corner rounded by [cornerRadius] pixels,
     * outlined in [strokeColor] (one pixel wide), that ripples in [rippleColor] when touched.
     */
    @JvmStatic
    fun setRoundedBackground(
        view: View?,
        bgColor: Int,
        strokeColor: Int,
        rippleColor: Int,
        cornerRadius: Float
    ) {
        ViewUtils2.setRoundedRippleBackground(
            view,
            bgColor,
            FloatArray(8) { cornerRadius },
            strokeColor,
            rippleColor,
            1
        )
    }
}
