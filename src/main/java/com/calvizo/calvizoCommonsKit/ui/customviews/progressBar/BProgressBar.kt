/*
 * Wraps an inflated progress bar and its divider, which serves as a shimmer strip, and animates
 * them. setData sets the bar's visibility from the target progress and posts work to the bar's
 * message queue. animateProgress builds one sequential AnimatorSet: an optional scale-in, the
 * fill, and a scale-out when the target sits at 0 or 100. ShimmerAnimatorListener then slides the
 * divider once the set ends. progressAnimatorSet and shimmerAnimator hold the live animations, and
 * each call cancels them first so runs never overlap; interactions hears every show and hide.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.progressBar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.databinding.ProgressBarBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.animation.common.ScaleAnimationController
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.utils.extensions.animateProgressBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BProgressBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ProgressData> {

    /**
     * Public so ShimmerAnimatorListener can reach the bar and the divider.
     */
    val binding = ProgressBarBinding.inflate(LayoutInflater.from(ctx), this, true)
    private val viewHeightAnimator by lazy {
        ScaleAnimationController(this)
    }
    private var progressAnimatorSet: AnimatorSet? = null
    /**
     * Public so ShimmerAnimatorListener can replace or clear the running shimmer.
     */
    var shimmerAnimator: ObjectAnimator? = null
    var interactions: ProgressInteractions? = null

    private fun getProgressBarAnimationListener(): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        }
    }

    /**
     * Returns null when nothing animates, so callers must handle null; for example 20 to 100
     * animates, while 0 to 100 or 100 to 100 only hides the bar.
     */
    fun animateProgress(startProgress: Double, endProgress: Double): AnimatorSet? {
        // Both ends at or past the bounds: hide the bar instead of animating
        if (startProgress >= 100.0 && endProgress >= 100.0 ||
            startProgress <= 0.0 && endProgress <= 0.0 ||
            startProgress <= 0.0 && endProgress >= 100.0 ||
            startProgress >= 100.0 && endProgress <= 0.0
        ) {
            // DEFAULT_STATE is 0, so the bar collapses to zero height.
            scaleY = DEFAULT_STATE.toFloat()
            return null
        }

        // The reveal; DefaultValueProvider(5) is a no-op completion.
        @Suppress("UNCHECKED_CAST")
        val beforeAnimator = viewHeightAnimator.reverseAnimation(
            onStart = {
                interactions?.show()
                viewHeightAnimator.setEnabled(true)
            },
            onComplete = DefaultValueProvider(5) as () -> Unit
        )

        // The fraction is dropped before scaling, so 42.7 becomes 4200.
        val startValue = startProgress.toInt() * 100
        val endValue = endProgress.toInt() * 100
        // Listeners are removed before cancel because cancelling an AnimatorSet still calls
        // onAnimationEnd, which would start a shimmer from the old run.
        progressAnimatorSet?.run {
            removeAllListeners()
            cancel()
        }
        progressAnimatorSet = null
        binding.divider.visibility = GONE
        shimmerAnimator?.run {
            cancel()
            removeAllListeners()
        }
        shimmerAnimator = null
        val progressAnimator =
            binding.progressBar.animateProgressBar(
                startProgress = startValue,
                endProgress = endValue
            )
        // A target at a bound fills and then collapses; for example 30 to 100 ends hidden and
        // calls interactions.hide().
        val afterAnimator = if (endProgress >= 100.0 || endProgress <= 0.0) {
            viewHeightAnimator.animationOnDragEnd(onComplete = {
                interactions?.hide()
                viewHeightAnimator.setEnabled(false)
            })
        } else {
            null
        }
        val listener = getProgressBarAnimationListener()
        progressAnimator?.addListener(listener)
        val animators = arrayListOf(
            beforeAnimator,
            progressAnimator,
            afterAnimator
        )
        // Null entries are dropped (afterAnimator is null for mid-range ends, and the reveal is null
        // when the bar already shows).
        progressAnimatorSet = ViewAnimationHelper.playSequentially(
            animators.filterNotNull()
        ).apply {
            // The shimmer is placed from endProgress, the target value, not from the value on
            // screen.
            addListener(
                ShimmerAnimatorListener(
                    progressBar = this@BProgressBar,
                    progress = endProgress
                )
            )
        }
        return progressAnimatorSet
    }

    /**
     * Hidden means alpha 0 and scaleY 0.1, not 0, and the scale controller is turned off.
     */
    fun setViewVisibility(status: Boolean) {
        if (status) {
            alpha = 1f
            scaleY = 1f
            viewHeightAnimator.setEnabled(true)
        } else {
            alpha = 0f
            scaleY = 0.1f
            viewHeightAnimator.setEnabled(false)
        }
    }

    /**
     * Null data counts as progress 0 and hides the bar. Example: 50 shows the bar and posts a
     * progress update; 100 hides it.
     */
    override fun setData(data: ProgressData?) {
        val endProgress = data?.endProgress ?: 0.0
        val shouldAnimateProgress = endProgress > 0.0 && endProgress < 100.0
        binding.progressBar.post(SwitchRunnable(1, this, data))
        // setViewVisibility below overrides this scale, so the hidden state ends at 0.1 rather
        // than 0.
        scaleY = if (data == null || !shouldAnimateProgress) {
            interactions?.hide()
            0f
        } else {
            interactions?.show()
            1f
        }
        if (shouldAnimateProgress) {
            binding.progressBar.post(
                ProgressUpdateRunnable(
                this,
                endProgress
            )
            )
            setViewVisibility(true)
        } else {
            interactions?.hide()
            setViewVisibility(false)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
