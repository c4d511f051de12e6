/*
 * Listens to window-inset animations on a view. When an animation that includes the keyboard (IME)
 * inset finishes, it posts a DelayedAction, built from this callback and 28, to the view's message
 * queue. Progress insets pass through unchanged.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction

/**
 * DISPATCH_MODE_STOP keeps the animation callbacks from being sent on to this view's children.
 */
class PhoneFocusListener(private val view: View, dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) :
    WindowInsetsAnimationCompat.Callback(dispatchMode)  {

    override fun onEnd(animation: WindowInsetsAnimationCompat) {

        // Check if we're finishing the IME animation
        val imeAnimation = (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0
        if (imeAnimation) {
            view.post(DelayedAction(this, 28))

        }
    }
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        return insets
    }

}
