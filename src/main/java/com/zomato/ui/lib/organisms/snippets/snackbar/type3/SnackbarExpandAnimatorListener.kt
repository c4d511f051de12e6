/*
 * When the animation it is attached to is cancelled, this listener builds and runs a reverse
 * animation that takes the snippet's height to collapsedHeight over 350 ms. It also resets the
 * icon and lottie views to zero translation and unit scale. Each animator starts from the view's
 * current value, so the reverse picks up from wherever the cancelled animation stopped. Height
 * frames go through SnackbarHeightUpdateListener in mode 1, which lays the snippet out with its
 * own data. SnackbarAnimationEndListener reacts to the start and end of the set.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Animator listener which, when the animation is cancelled, animates the snippet back to its collapsed height
 * The implementation is managed by the Snippet from which the animation is started
 * @param snippet the snackbar snippet from which the listener is running
 */

internal class SnackbarExpandAnimatorListener(private val snippet: SnackbarSnippetType3) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
    }

    override fun onAnimationCancel(valueAnimator: Animator?) {
        val alphaAnimCollapseView = ObjectAnimator.ofFloat(
            snippet.collapsedView,
            View.ALPHA,
            snippet.collapsedView?.alpha ?: 1F,
            0F
        )
        val alphaAnimExpandView = ObjectAnimator.ofFloat(
            snippet.expandedView,
            View.ALPHA,
            snippet.expandedView?.alpha ?: 0F,
            1F
        )
        // The animation starts from measuredHeight, the size currently laid out. For example, if
        // the first animation is cancelled at 180 px and collapsedHeight is 120, the height runs
        // from 180 down to 120.
        val heightAnim = ValueAnimator.ofInt(snippet.measuredHeight, snippet.collapsedHeight).apply {
            addUpdateListener(SnackbarHeightUpdateListener(snippet, 1))
        }
        val tranXAnimIcon = ObjectAnimator.ofFloat(
            snippet.iconView,
            View.TRANSLATION_X,
            snippet.iconView?.translationX ?: 0F,
            0F
        )
        val tranYAnimIcon = ObjectAnimator.ofFloat(
            snippet.iconView,
            View.TRANSLATION_Y,
            snippet.iconView?.translationY ?: 0F,
            0F
        )
        // The ?: values are used only when the view is null. When a view is present its current
        // value is the start, so a view already at scale 1 does not move.
        val scaleXAnimIcon = ObjectAnimator.ofFloat(
            snippet.iconView,
            View.SCALE_X,
            snippet.iconView?.scaleX ?: 1.7F,
            1F
        )
        val scaleYAnimIcon = ObjectAnimator.ofFloat(
            snippet.iconView,
            View.SCALE_Y,
            snippet.iconView?.scaleY ?: 1.7F,
            1F
        )
        val tranXAnimLottieView = ObjectAnimator.ofFloat(
            snippet.lottieView,
            View.TRANSLATION_X,
            snippet.lottieView?.translationX ?: 0F,
            0F
        )
        val tranYAnimLottieView = ObjectAnimator.ofFloat(
            snippet.lottieView,
            View.TRANSLATION_Y,
            snippet.lottieView?.translationY ?: 0F,
            0F
        )
        val scaleXAnimLottieView = ObjectAnimator.ofFloat(
            snippet.lottieView,
            View.SCALE_X,
            snippet.lottieView?.scaleX ?: 1.7F,
            1F
        )
        val scaleYAnimLottieView = ObjectAnimator.ofFloat(
            snippet.lottieView,
            View.SCALE_Y,
            snippet.lottieView?.scaleY ?: 1.7F,
            1F
        )
        val animSet = AnimatorSet().apply {
            // A duration set on an AnimatorSet applies to every child animator, so all eleven
            // animators run for 350 ms together.
            duration = 350L
            addListener(SnackbarAnimationEndListener(snippet, snippet))
            playTogether(
                alphaAnimCollapseView,
                alphaAnimExpandView,
                heightAnim,
                tranXAnimIcon,
                tranYAnimIcon,
                tranXAnimLottieView,
                tranYAnimLottieView,
                scaleXAnimIcon,
                scaleYAnimIcon,
                scaleXAnimLottieView,
                scaleYAnimLottieView
            )
        }
        // The set is started from inside the cancel callback, so the reverse follows directly
        // after the first animation stops.
        animSet.start()
    }

    override fun onAnimationStart(animation: Animator?) {}
}
