/*
 * Sets the activity window's background to each frame's animated colour. The animator must produce
 * Int values, as ofArgb does, or the cast throws.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity

class WindowBackgroundUpdateListener(private val activity: FragmentActivity): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        activity.window?.setBackgroundDrawable(ColorDrawable(animator.animatedValue as Int))
    }
}
