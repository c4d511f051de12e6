/*
 * Handles the transition animator. As it starts, the lottie and fallback image stop taking taps,
 * the second lottie is raised and the page data is bound. When it ends, the scroll view is hidden
 * and a follow-up runnable is queued.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import android.view.View
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.walletkit.R

class CelebrationsTransitionListener(
    private val fragment: OpenCelebrationsFlowFragment,
    private val data: OpenCelebrationsFlowData,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        fragment.lottieView?.isClickable = false
        fragment.defaultImageView?.isClickable = false
        fragment.lottieViewTwo?.elevation =
            ResourceUtils
                .getDimensionPixelOffset(
                    R.dimen.elevation_regular,
                ).toFloat()

        fragment.bindData(celebrationsData = data)
    }

    override fun onAnimationEnd(p0: Animator) {
        // INVISIBLE, not GONE, so the scroll view keeps its place in the layout while hidden.
        fragment.scrollView?.visibility = View.INVISIBLE
        fragment.scrollView?.post(CelebrationsAnimationRunnable(fragment, 1))
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
