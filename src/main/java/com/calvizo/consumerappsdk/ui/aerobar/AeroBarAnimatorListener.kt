/*
 * Runs when the aero bar show animation plays. At start it posts a delayed notifier to the main
 * looper. At end it gives the container's first child a bottom margin equal to the bar height,
 * then has AeroBarVisibilityHelper report the bar as shown.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.zomato.commons.helpers.ResourceUtils

class AeroBarAnimatorListener(
    private val activity: BaseHomeActivity,
    private val container: FrameLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Sends the about-to-show event 150 ms after the animation begins, not when it ends.
        Handler(Looper.getMainLooper()).postDelayed(AeroBarAboutToShowNotifier(activity, 0), 150)
    }

    override fun onAnimationEnd(animation: Animator) {
        // An empty container gives null, so only the visibility update runs. The child's params
        // must be FrameLayout.LayoutParams, or the cast throws.
        val view = container.getChildAt(0)
        view?.let {
            (it.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(
                    0,
                    0,
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.aerobar_height)
                )
                // Assigning the params back makes the view lay out again with the new margin.
                it.layoutParams = this
            }
        }
        AeroBarVisibilityHelper.updateVisibility(activity, true)
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
