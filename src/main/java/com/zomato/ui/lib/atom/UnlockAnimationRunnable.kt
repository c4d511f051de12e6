/*
 * Switches a ZUnlockButton into its collapsed look: it hides both texts and the seek bar, shows
 * the frame and image, then shrinks the container width to 80dp over 500 ms.
 */
package com.zomato.ui.lib.atom

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.zomato.ui.atomiclib.utils.ViewUtils2

class UnlockAnimationRunnable(val unlockButton: ZUnlockButton) : Runnable {
    override fun run() {
        val unlockButtonBinding = unlockButton.binding
        unlockButtonBinding.text1.visibility = View.GONE
        unlockButtonBinding.text2.visibility = View.GONE
        unlockButtonBinding.frame.visibility = View.VISIBLE
        unlockButtonBinding.image.visibility = View.VISIBLE
        unlockButtonBinding.seekBar.visibility = View.GONE
        val width = unlockButtonBinding.container.width
        // Starts from the width measured at run time, for example from 600px down to 160px at
        // density 2. UnlockAnimatorUpdateListener applies each step.
        val animator = ValueAnimator.ofInt(
            unlockButtonBinding.container.width,
            ViewUtils2.dpToPx(80, unlockButton.context),
        ).setDuration(500)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(UnlockAnimatorUpdateListener(unlockButton))
        animator.addListener(UnlockAnimatorListener(unlockButton))
        animator.start()
    }
}
