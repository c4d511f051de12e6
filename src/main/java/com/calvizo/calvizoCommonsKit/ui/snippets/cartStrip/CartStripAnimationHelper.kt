/*
 * Builds the three animator sets that move a floating cart-strip image. The entry dips past its
 * resting spot and settles there. The hand-off slides back up and, for the first image, also
 * drifts left. The exit wraps an animator the caller supplies. Entry and hand-off both travel
 * CartStripDimensions.travelOffset, in opposite directions. Each set calls onEnd on both end and
 * cancel, and callers start the returned sets themselves.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.zomato.commons.helpers.ResourceUtils

object CartStripAnimationHelper {
    // 1. The Entry (moves down past the target, then settles on it)
    fun createBounceAnimation(
        floatingView: BShapeableImageView,
        onStart: (Animator?) -> Unit,
        onEnd: (Animator?) -> Unit
    ): AnimatorSet {
        // The path has three keyframes: start, overshoot by sushi_spacing_micro, then rest. For
        // example, y=100, travelOffset=60 and micro=4 give 100 → 164 → 160.
        val bounceAnim = ObjectAnimator.ofFloat(
            floatingView,
            FrameLayout.TRANSLATION_Y,
            floatingView.y,
            floatingView.y + CartStripDimensions.travelOffset + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            floatingView.y + CartStripDimensions.travelOffset
        )

        return AnimatorSet().apply {
            play(bounceAnim)
            // A duration set on an AnimatorSet replaces each child's own duration, so the whole
            // three-keyframe path takes 400 ms.
            duration = 400
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = onStart(animation)
                override fun onAnimationEnd(animation: Animator) = onEnd(animation)
                // Cancel is routed to onEnd as well, so onEnd is the single place to clean up
                // however the entry stops.
                override fun onAnimationCancel(animation: Animator) = onEnd(animation)
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    // 2. The Hand-off (Slide Up, optionally shifting left)
    fun createSlideUpAnimation(
        floatingView: BShapeableImageView,
        isFirst: Boolean,
        onStart: (Animator?) -> Unit,
        onEnd: (Animator?) -> Unit
    ): AnimatorSet {
        // Reverses the entry's travel by moving up travelOffset from the current y. With the
        // numbers above, that is 160 → 100.
        val slideUp = ObjectAnimator.ofFloat(
            floatingView,
            FrameLayout.TRANSLATION_Y,
            floatingView.y,
            floatingView.y - (CartStripDimensions.travelOffset)
        )

        return AnimatorSet().apply {
            duration = 200
            // Only the first image also moves left by sushi_spacing_macro with deceleration, and
            // both animators share the set's 200 ms.
            if (isFirst) {
                playTogether(slideUp, ObjectAnimator.ofFloat(
                    floatingView,
                    FrameLayout.TRANSLATION_X,
                    floatingView.x,
                    floatingView.x - ResourceUtils.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_macro)
                ).apply { interpolator = DecelerateInterpolator() })
            } else {
                play(slideUp)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = onStart(animation)
                override fun onAnimationEnd(animation: Animator) = onEnd(animation)
                override fun onAnimationCancel(animation: Animator) = onEnd(animation)
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    // 3. The Exit (plays the given exit animation)
    fun createExitAnimation(
        exitAnimation: ObjectAnimator,
        onEnd: (Animator) -> Unit
    ): AnimatorSet {
        return AnimatorSet().apply {
            play(exitAnimation)
            // This 400 ms overrides whatever duration the caller gave exitAnimation.
            duration = 400
            // Unlike the other two sets, there is no start callback here; onEnd runs on end or
            // cancel.
            addListener(CallbackAnimatorListenerCopy(onEnd))
        }
    }
}
