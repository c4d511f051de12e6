/*
 * Handles a finished Lottie composition load for a ZLottieAnimationView. It turns rendering off,
 * installs the composition, and starts playback only when the XML autoplay attribute is off and
 * the view's lottieConfig asks for autoplay.
 */
package com.zomato.ui.atomiclib.animation

import android.util.AttributeSet
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.R

class AutoPlayCompositionListener(
    private val view: ZLottieAnimationView,
    private val attributeSet: AttributeSet?,
    private val defStyleAttr: Int
) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        view.renderingEnabled = false

        view.setComposition(composition)
        // The attributes are read again from the set and style given to the view's constructor, so
        // the XML autoplay flag is checked on every load.
        val typedArray = view.context.obtainStyledAttributes(
            attributeSet,
            R.styleable.LottieAnimationView,
            defStyleAttr,
            0
        )
        // Play only when the XML autoplay flag is off and the config asks for it
        if (!typedArray.getBoolean(R.styleable.LottieAnimationView_lottie_autoPlay, false)) {
            view.lottieConfig?.autoPlay?.takeIf { it }?.run {
                view.playAnimation()
            }
        }
        // Recycling happens whether or not playback started, so the typed array is released once
        // it has been read.
        typedArray.recycle()
    }
}
