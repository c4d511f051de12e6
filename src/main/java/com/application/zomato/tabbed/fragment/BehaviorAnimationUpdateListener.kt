/*
 * Sets a view's height on each frame of a ValueAnimator, using the height that CustomBehavior
 * captured.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View

import com.zomato.ui.lib.utils.ViewVisibilityUtils

class BehaviorAnimationUpdateListener(val targetView: View, val behavior: CustomBehavior, val variant: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(variant) {
            // The animated value is cast to Int before the subtraction; with a captured height of
            // 120 and a value of 30, the view becomes 90 px tall.
            0 -> ViewVisibilityUtils.setViewHeight(behavior.locationContainerHeight - animation.animatedValue as Int, targetView)
            else -> ViewVisibilityUtils.setViewHeight(behavior.locationContainerHeight - animation.animatedValue as Int, targetView)
        }
    }
}
