/*
 * Runs a reward card's progress shimmer around a progress animation. On start it clears any
 * earlier shimmer and shows the progress. On end it resets the callback and checks the model's
 * start progress to decide whether a shimmer should sweep. If so, it starts a translateX animator
 * and stores it on the view holder as fadeAnimator, so the next start can cancel it. It may then
 * hide the progress.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isInvisible
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetVH
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import kotlin.jvm.internal.Ref

class ProgressShimmerAnimatorListener(
    private val callback: RewardCardSnippetVH.ProgressBarInteractions,
    private val progressData: ProgressData?,
    private val animateFlag: Boolean,
    private val shimmerView: View,
    private val progressModel: ProgressData?,
    private val firstPass: Ref.IntRef,
    private val progressBar: ZProgressBar
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        callback.reset()
        val sView = shimmerView
        val pd = progressModel
        val progressBar = progressBar
        if (pd != null) {
            // The shimmer only runs while the start progress lies in (0.75, 0.99]
            val shouldShowShimmer = (pd.startProgress ?: 0.0) > 0.75 &&
                    (pd.startProgress ?: 0.0) <= 0.99
            sView.updateVisibility(shouldShowShimmer)

            val shimmerAnimator = if (shouldShowShimmer) {
                val finalShimmerOffset = sView.width.toFloat() * -1f
                // With a 300 px bar, a 40 px shimmer and startProgress 0.8, the offset is -40 and
                // the distance is 300 × 0.8 − 40 = 200, so at that translation the shimmer's right
                // edge sits at 240, the end of the filled part.
                val shimmerDistance = (progressBar.measuredWidth *
                        (pd.startProgress ?: 0.0)).toFloat() + finalShimmerOffset
                val duration = 1200L
                val delay = 2000L
                val animator =
                    AnimatorUtil.translateX(
                        sView,
                        duration,
                        AnimatorUtil.linearInterpolator,
                        finalShimmerOffset,
                        shimmerDistance)
                animator.apply {
                    addListener(HideViewAnimatorListener(sView, finalShimmerOffset, this, delay))
                }
            }
            else null
            // The animator, or null when no shimmer runs, is stored on the view holder so the next
            // onAnimationStart can cancel it.
            callback.vh.fadeAnimator = shimmerAnimator
            shimmerAnimator?.start()
        }

        // firstPass is a shared Ref, so its value is read when the animation ends, not when the
        // listener is built.
        if (firstPass.element == 0 || progressData == null) callback.hideProgress(animateFlag)

    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        val vh = callback.vh
        vh.binding.snackbarProgressShimmer.isInvisible = true
        // The old animator is cancelled, its listeners are removed and the reference is cleared,
        // so no earlier shimmer keeps running alongside the new progress.
        vh.fadeAnimator?.let {
            vh.fadeAnimator?.cancel()
            vh.fadeAnimator?.removeAllListeners()
        }
        vh.fadeAnimator = null
        if (progressData != null) callback.showProgress(animateFlag)
    }
}
