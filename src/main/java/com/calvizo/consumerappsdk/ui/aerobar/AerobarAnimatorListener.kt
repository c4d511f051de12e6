package com.calvizo.consumerappsdk.ui.aerobar

import android.animation.Animator

/**
 * Once the aerobar has slid in, starts its pages' auto scroll (unless the user has already dragged
 * them), on the same 3.5 s schedule as [PageChangeListener].
 */
class AerobarAnimatorListener(private val controller: AeroBarController) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        if (!AeroBarManager.isShown) {
            controller.viewPager?.run {
                removeCallbacks(controller.autoScrollTask)
                postDelayed(controller.autoScrollTask, 3500L)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
