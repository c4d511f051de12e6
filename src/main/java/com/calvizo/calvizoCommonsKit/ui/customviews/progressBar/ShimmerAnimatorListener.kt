/*
 * Listens to BProgressBar's progress set. When the set starts, it clears any previous shimmer.
 * When the set ends, it slides the divider along the filled part, but only for targets between 75
 * and 100 percent. The new animator is stored back on the bar so that the next run can cancel it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.progressBar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewSlideAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ShimmerAnimatorListener(
    private val progressBar: BProgressBar,
    private val progress: Double
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        progressBar.binding.divider.visibility = View.GONE
        progressBar.shimmerAnimator?.cancel()
        progressBar.shimmerAnimator?.removeAllListeners()
        progressBar.shimmerAnimator = null
    }

    /**
     * Targets at or outside 0 and 100 leave the divider as it is, hidden by onAnimationStart.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (progress < 100.0 && progress > 0.0) {
            val progressBarView = progressBar.binding.progressBar
            val shimmerView = progressBar.binding.divider

            val dividerShowPoint = progress / 100
            // The shimmer only runs once the bar is more than three quarters full
            val shouldStartShimmer = dividerShowPoint > 0.75
            val animationDuration = 2000L
            shimmerView.visibility = if (shouldStartShimmer) View.VISIBLE else View.INVISIBLE

            var translateAnimator: ObjectAnimator? = null
            if (shouldStartShimmer) {
                val shimmerWidth = shimmerView.width
                // At 80 percent on a 500 px bar this is 400; with a 40 px divider, the slide runs
                // from 0 to 360 over 1200 ms, so the divider's right edge stops at the fill's end.
                val finalXValue = dividerShowPoint * progressBarView.measuredWidth

                translateAnimator = AnimatorUtil.translateX(
                    shimmerView,
                    1200,
                    AnimatorUtil.linearInterpolator,
                    0f,
                    finalXValue.toFloat() - shimmerWidth
                ).apply {
                    // Gets this animator, the divider width and a 2000 ms delay.
                    addListener(
                        ViewSlideAnimatorListener(
                            view = shimmerView,
                            slideDistance = shimmerWidth,
                            slideAnimator = this,
                            startDelay = animationDuration
                        )
                    )
                }
            }
            progressBar.shimmerAnimator = translateAnimator
            translateAnimator?.start()
        }
    }
}
