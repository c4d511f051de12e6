/*
 * Builds Android property animators for a view (fades, slides, flips, shakes and scales) and
 * returns them unstarted, except scaleGeometric and bounce, which start their own. The combined
 * effects reuse single-property builders such as translateY, fadeIn and fadeOut, running them
 * together or in sequence inside an AnimatorSet. The three interpolator fields are single
 * instances shared by every animator that uses them here. Some builders change the view before any
 * animation runs: fadeIn and scaleHorizontally, and the slide-in paths that go through fadeIn,
 * turn a hidden view visible at once. Several short methods only forward to another builder under
 * a second name.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The class carries no state; every builder lives in its companion, and JvmField exposes the
 * interpolators to Java as plain static fields.
 */
class AnimatorUtil {

    companion object ViewAnimations {

        @JvmField
        val decelerateInterpolator = DecelerateInterpolator()

        @JvmField
        val accelerateInterpolator = AccelerateInterpolator()

        @JvmField
        val linearInterpolator = LinearInterpolator()

        /**
         * Unlike translateY, the interpolator here is required and must be a BaseInterpolator;
         * values are TRANSLATION_X offsets in pixels from the laid-out position, so 0f, 40f moves
         * the view 40 px right.
         */
        fun translateX(view: View, duration: Long, interpolator: BaseInterpolator, vararg values: Float): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values)
            animator.duration = duration
            animator.interpolator = interpolator
            return animator
        }

        /** Animates [property] of [view] through [values] over [duration] ms. */
        fun getPropertyAnimator(view: View, duration: Long, property: android.util.Property<View, Float>, vararg values: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, property, *values).apply { this.duration = duration }

        /**
         * A null interpolator leaves the ObjectAnimator's default interpolator in place rather
         * than forcing any particular timing.
         */
        fun translateY(view: View, duration: Long, interpolator: Interpolator?, vararg values: Float): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
            animator.duration = duration
            if (interpolator != null) {
                animator.interpolator = interpolator
            }
            return animator
        }

        fun fadeInFromBelow(
            view: View,
            duration: Long = 300,
            rootViewHeight: Float = 0f
        ): AnimatorSet {
            // rootViewHeight is passed on as the slide distance, and its default of 0 makes
            // fadeInAndSlideUp fall back to the view's own height.
            return fadeInAndSlideUp(rootViewHeight, duration, view)
        }

        fun fadeOutAndSlideUp(
            videoPlayerFeedbackAnimationDistance: Float,
            duration: Long,
            view: View
        ): AnimatorSet {
            // Prefers the view's measured height and falls back to the given distance only when
            // the height is zero or not yet laid out, so a 120 px tall view rises from 0 to -120
            // whatever the argument.
            val op = if (view.height > 0) {
                view.height.toFloat()
            } else {
                videoPlayerFeedbackAnimationDistance
            }
            val alphaAnimator = fadeOut(view, duration)
            val translateAnimator = translateY(
                    view,
                    duration,
                    decelerateInterpolator,
                    0F,
                    -1F * op
            )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*arrayOf(alphaAnimator, translateAnimator))
            // Setting the set's duration overrides each child's duration, so the fade and the
            // slide always end together.
            animatorSet.duration = duration
            return animatorSet
        }

        fun fadeOut(
            view: View,
            duration: Long = 300,
            gone: Boolean = false
        ): ObjectAnimator {
            val isGoneCallback = DefaultValueProvider(4)
            val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F).apply {
                // The end listener is attached only when gone is true; with the default false,
                // this code leaves the view at alpha 0 with its visibility unchanged.
                if (gone) {
                    addListener(AnimatorEndListener(view, isGoneCallback))
                }
                this.duration = duration
            }
            return alphaAnimator
        }

        fun flipHorizontally(view: View, duration: Long, isRight: Boolean?, error: () -> Unit): AnimatorSet? {
            // Only isRight == true picks the rightward frames; false and null both take the
            // leftward ones. Each path turns 90° to edge-on, jumps to the opposite edge-on angle,
            // then turns back to 0.
            val rotationYFrames =
                if (isRight == true) floatArrayOf(0f, 90f, -90f, 0f) else floatArrayOf(0f, -90f, 90f, 0f)
            try {
                val leftHorizontalRotationHalfAnimation1 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, rotationYFrames[0], rotationYFrames[1])
                        .apply {
                            // Integer division splits the duration between the two visible halves,
                            // and an odd value loses 1 ms: 301 gives 150 + 0 + 150.
                            this.duration = duration / 2
                            addListener(VideoPlaybackController(error))
                        }
                val leftHorizontalRotationHalfAnimation2 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, rotationYFrames[1], rotationYFrames[2]).apply {
                        // The zero-length middle step swaps the view between opposite edge-on
                        // angles while it shows no face, so the last step continues the turn
                        // instead of visibly reversing it.
                        this.duration = 0
                    }

                val leftHorizontalRotationHalfAnimation3 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, rotationYFrames[2], rotationYFrames[3]).apply {
                        this.duration = duration / 2
                    }

                return AnimatorSet().apply {
                    playSequentially(
                        leftHorizontalRotationHalfAnimation1,
                        leftHorizontalRotationHalfAnimation2,
                        leftHorizontalRotationHalfAnimation3
                    )
                }
            } catch (e: Throwable) {
                // Any throwable raised while building the animators is logged, the error callback
                // runs, and null is returned, so callers must handle a missing set.
                AtomicLibInit.logException(e)
                error.invoke()
                return null
            }
        }

        fun flipVertically(
            view: View,
            completedAction: () -> Unit,
            feedbackAction: () -> Unit
        ): AnimatorSet {
            // A Vertical Flip up
            val flipHalfUpAnimator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, -90f)
                .apply { duration = 700 / 2 }
                .apply {
                    // completedAction's listener sits on the first half only and feedbackAction's
                    // on the last half; the total run is fixed at 700 ms (350 + 0 + 350) for any
                    // view.
                    addListener(VideoPlaybackController(completedAction))
                }

            // The same edge-on swap as in flipHorizontally, here on ROTATION_X from -90° to 90°.
            val swipeAnimationHelper = ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 90f).apply {
                duration = 0
            }

            val flipHalfDownAnimator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 90f, 0f)
                .apply {
                    duration = 700 / 2
                }
                .apply {
                    addListener(VideoGestureListener(feedbackAction))
                }
            return AnimatorSet().apply {
                playSequentially(flipHalfUpAnimator, swipeAnimationHelper, flipHalfDownAnimator)
            }
        }

        fun fadeIn(view: View, duration: Long): ObjectAnimator {
            // The switch to VISIBLE happens immediately at this call, not when the returned
            // animator starts, which then drives alpha from 0 to 1.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).apply {
                this.duration = duration
            }
        }

        // Shakes the view horizontally by the given distance, repeating the middle swing count times
        fun shake(
            count: Int,
            peek: Float,
            view: View
        ): AnimatorSet {
            // The shake runs in three sequential steps: 0 to peek in 50 ms, peek to -peek and back
            // in 150 ms, then peek to 0 decelerating over 150 ms.
            val firstDisplaceAnimator = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                0F,
                peek
            ).apply {
                linearInterpolator.let {
                    interpolator = it
                }
                duration = 50
            }
            val repeatAnimator =
                ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    peek,
                    -peek,
                    peek
                ).apply {
                    duration = 150
                    linearInterpolator.let {
                        interpolator = it
                    }
                    // repeatCount counts extra runs, so the middle swing plays count + 1 times;
                    // count = 2 gives 50 + 3 × 150 + 150 = 650 ms. A count of -1 equals
                    // ValueAnimator.INFINITE, after which the settling step never starts.
                    repeatCount = count
                }
            val finalAnimatorDecelerate =
                ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    peek,
                    0F
                ).apply {
                    decelerateInterpolator.let {
                        interpolator = it
                    }
                    duration = 150
                }
            val animator = AnimatorSet()
            animator.playSequentially(
                firstDisplaceAnimator,
                repeatAnimator,
                finalAnimatorDecelerate
            )
            return animator
        }

        fun scaleHorizontally(view: View, duration: Long, vararg values: Float): ObjectAnimator {
            // As in fadeIn, a hidden view is shown at once; values are SCALE_X factors, so 0f, 1f
            // grows the view from nothing to full width about its pivot.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            val animation = ObjectAnimator.ofFloat(view, View.SCALE_X, *values).apply {
                this.duration = duration
            }
            return animation
        }

        /**
         * The same values drive both axes, which keeps the view's aspect ratio, and the set's
         * duration is applied to both children.
         */
        fun scaleUniformly(view: View, duration: Long, vararg values: Float): AnimatorSet {
            val scaleXAnimation = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            val scaleYAnimation = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*arrayOf(scaleXAnimation, scaleYAnimation))
            animatorSet.duration = duration

            return animatorSet
        }

        fun fadeInAndSlideUp(
            videoPlayerFeedbackAnimationDistance: Float,
            duration: Long,
            view: View
        ): AnimatorSet {
            // This is the opposite priority to fadeOutAndSlideUp: a nonzero distance wins and the
            // height is only the fallback, so with a distance of 0 an 80 px view starts 80 px
            // below its place and rises to 0.
            val op = if (videoPlayerFeedbackAnimationDistance != 0f) {
                videoPlayerFeedbackAnimationDistance
            } else {
                view.height.toFloat()
            }
            val alphaAnimator = fadeIn(view, duration)
            val translateAnimator = translateY(
                    view,
                    duration,
                    decelerateInterpolator,
                    op,
                    0F
            )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*arrayOf(alphaAnimator, translateAnimator))
            animatorSet.duration = duration
            return animatorSet
        }

        /** Same as [scaleHorizontally]. */
        fun scaleX(view: View, duration: Long, vararg values: Float): ObjectAnimator =
            scaleHorizontally(view, duration, *values)

        /** Same as [scaleUniformly]. */
        @Suppress("CONFLICTING_OVERLOADS")
        fun scaleXY(view: View, duration: Long, vararg values: Float): AnimatorSet =
            scaleUniformly(view, duration, *values)

        /** [scaleUniformly] with the scale values given as one array. */
        @Suppress("CONFLICTING_OVERLOADS")
        @JvmName("scaleXYArray")
        fun scaleXY(view: View, duration: Long, values: FloatArray): AnimatorSet =
            scaleUniformly(view, duration, *values)

        /** Animates the view's vertical scale through [values] over [duration] ms. */
        fun scaleY(view: View, duration: Long, vararg values: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).apply { this.duration = duration }

        /**
         * Starts growing the view on both axes to [POP_SCALE] of its size ([POP_DURATION] ms); [bounce]
         * brings it back.
         */
        fun scaleGeometric(view: View) {
            // The set is started and not returned, so callers have no handle to cancel the pop.
            scaleUniformly(view, POP_DURATION, 1f, POP_SCALE).start()
        }

        /**
         * Starts bouncing the view back from [POP_SCALE] to its own size once a [scaleGeometric] pop
         * has run ([POP_DURATION] ms later), over [BOUNCE_DURATION] ms.
         */
        fun bounce(view: View) {
            scaleUniformly(view, BOUNCE_DURATION, POP_SCALE, 1f).apply {
                // BounceInterpolator makes the shrink overshoot and settle. startDelay equal to
                // POP_DURATION lets a call made together with scaleGeometric begin just as the pop
                // ends, so the pair spans 200 + 700 = 900 ms.
                interpolator = android.view.animation.BounceInterpolator()
                startDelay = POP_DURATION
                start()
            }
        }

        /** How far [scaleGeometric] grows a view, and how long that and [bounce] take. */
        private const val POP_SCALE = 1.2f
        private const val POP_DURATION = 200L
        private const val BOUNCE_DURATION = 700L

        /** Same as [fadeInAndSlideUp]: fades the view in while it slides up by [distance]. */
        fun fadeSlideIn(distance: Float, duration: Long, view: View): AnimatorSet =
            fadeInAndSlideUp(distance, duration, view)

        /** Same as [fadeOutAndSlideUp]: fades the view out while it slides up. */
        fun fadeSlideOut(distance: Float, duration: Long, view: View): AnimatorSet =
            fadeOutAndSlideUp(distance, duration, view)

        /** Same as [fadeInFromBelow], whose defaults it shares; [yDistance] is the slide distance. */
        fun fadeSlideInDefaults(view: View, duration: Long = 300, yDistance: Float = 0f): AnimatorSet =
            fadeInFromBelow(view, duration, yDistance)
    }
}
