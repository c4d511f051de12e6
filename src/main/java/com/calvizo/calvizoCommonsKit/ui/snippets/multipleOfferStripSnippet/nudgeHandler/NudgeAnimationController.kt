/*
 * Plays a timed nudge on a NudgeTarget. The nudge view and its moving views slide left by a fixed
 * pixel distance while the nudge view fades in, hold for three seconds, then slide back to zero as
 * the nudge view fades out. startNudge chains an enter animator, a hold animator and an exit
 * animator into one sequence. nudgeRunning links the two builders: enter sets it, exit requires it
 * and clears it when it ends. animatorSet holds the playing sequence, so a second startNudge
 * builds nothing while it is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils

class NudgeAnimationController(private val input: NudgeTarget) {

    /**
     * Sequence currently playing. The end listener resets it to null, and only then can the next
     * startNudge build a new one.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * True from the moment an enter animator is built until an exit animator finishes, so a view
     * that is already slid out is not slid out again.
     */
    var nudgeRunning = false

    /** The exit animation started when the visible card changes, kept so the next change can cancel it. */
    var runningAnimator: Animator? = null

    /**
     * Slide distance in pixels, resolved from the resource on first use and shared by the enter
     * and exit animators.
     */
    private val nudgeDistance by lazy {
        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
    }

    fun startNudge(trackingPayload: HashMap<String, Any?>, onComplete: () -> Unit = {}) {
        animatorSet = (
            if (animatorSet == null) {
                // Enter is built before exit because createEnterAnimator sets nudgeRunning, which
                // createExitAnimator needs in order to return non-null. If the nudge is already
                // out, enter is null and listOfNotNull drops it, leaving only hold and exit. With
                // all three parts the sequence lasts 800 + 3000 + 800 = 4600 ms.
                listOfNotNull(
                    createEnterAnimator(),
                    ValueAnimator.ofInt(0, 1).apply {
                        // Its value range is never read; this animator only spaces enter and exit
                        // apart.
                        duration = 3000L
                    },
                    createExitAnimator()
                )
            } else {
                null
            }
        )?.let {
            ViewAnimationHelper.playSequentially(it)
        }
        animatorSet?.apply {
            addListener(
                object : AnimatorListenerAdapter() {
                    // Android also calls this after a cancel, so the impression and onComplete
                    // fire whether the sequence finishes or is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        animatorSet = null
                        ImpressionAnalytics.trackImpression(trackingPayload)
                        onComplete()
                    }
                }
            )
            start()
        }
    }

    /** Runs [onClick] when the nudge view is tapped. */
    fun setOnNudgeClickListener(onClick: () -> Unit) {
        input.nudgeView.setOnClickListener { onClick() }
    }

    private fun createEnterAnimator(): AnimatorSet? {
        if (nudgeRunning) {
            return null
        }
        nudgeRunning = true
        return ViewAnimationHelper.playTogether(
                    listOf(
                        ObjectAnimator.ofFloat(
                            input.nudgeView,
                            View.TRANSLATION_X,
                            input.nudgeView.translationX,
                            -nudgeDistance.toFloat()
                        ),
                        ObjectAnimator.ofFloat(
                            input.nudgeView,
                            View.ALPHA,
                            input.nudgeView.alpha,
                            1f
                        ),
                        // Moving views start from the nudge view's current offset
                        *input.movingViews.map {
                            ObjectAnimator.ofFloat(
                                it,
                                View.TRANSLATION_X,
                                input.nudgeView.translationX,
                                -nudgeDistance.toFloat()
                            )
                        }.toTypedArray()
                    )
                ).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 800L
                }
    }

    fun createExitAnimator(): AnimatorSet? {
        if (!nudgeRunning) {
            return null
        }
        return ViewAnimationHelper.playTogether(
            listOf(
                ObjectAnimator.ofFloat(
                    input.nudgeView,
                    View.TRANSLATION_X,
                    -nudgeDistance.toFloat(),
                    0f
                ),
                ObjectAnimator.ofFloat(
                    input.nudgeView,
                    View.ALPHA,
                    1f,
                    0f
                ),
                *input.movingViews.map {
                    // With a single value, each moving view animates from its own translation at
                    // start back to 0.
                    ObjectAnimator.ofFloat(
                        it,
                        View.TRANSLATION_X,
                        0f
                    )
                }.toTypedArray()
            )
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 800L
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The flag is cleared only here, so while an exit is still playing no new
                        // enter animator can be built.
                        nudgeRunning = false
                    }
                }
            )
        }
    }
}
