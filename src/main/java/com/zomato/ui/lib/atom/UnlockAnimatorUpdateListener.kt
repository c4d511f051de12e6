/*
 * Applies each animated Int as the unlock container's layout width and requests layout, since
 * editing layoutParams in place does not remeasure; non-Int values are skipped.
 */
package com.zomato.ui.lib.atom

import android.animation.ValueAnimator

class UnlockAnimatorUpdateListener(val unlockButton: ZUnlockButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val res = animation.animatedValue as? Int
        if (res != null) {
            unlockButton.binding.container.layoutParams.width = res
            unlockButton.binding.container.requestLayout()
        }
    }
}
