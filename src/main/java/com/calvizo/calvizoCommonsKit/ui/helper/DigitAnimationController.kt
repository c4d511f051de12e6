package com.calvizo.calvizoCommonsKit.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventSupplier
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class DigitAnimationController {

    @JvmField
    val translationOffset: Float = ViewUtils2.dpToPx(50.0f).toFloat()

    @JvmField
    val runningAnimators: LinkedHashSet<Animator> = LinkedHashSet()

    @JvmField
    val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    /**
     * Plays a 100 ms translation and alpha animation on the view, then runs endAction and restores
     * the view to translationY 0 and alpha 1.
     */
    fun animate(
        view: ZTextView,
        translationRange: Pair<Float, Float>,
        alphaRange: Pair<Float, Float>,
        endAction: () -> Unit
    ) {
        // Animators may come from the shared pool, so their target and values are overwritten on
        // every call.
        val translationAnimator = ObjectAnimatorPool.obtain(
            view,
            "translationY",
            translationRange.first,
            translationRange.second
        )
        val alphaAnimator = ObjectAnimatorPool.obtain(
            view,
            "alpha",
            alphaRange.first,
            alphaRange.second
        )

        AnimatorSet().apply {
            playTogether(translationAnimator, alphaAnimator)
            duration = 100L
            interpolator = this@DigitAnimationController.interpolator
            // Both animators are added to runningAnimators while the set runs and are removed
            // when it ends.
            runningAnimators.addAll(listOf(translationAnimator, alphaAnimator))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runningAnimators.removeAll(listOf(translationAnimator, alphaAnimator))
                }
            })
            // The listener acts only on end; a cancelled set still ends, so endAction runs and the
            // view is reset then too.
            addListener(AnimatorEndListener(endAction, view))
        }.start()
    }

    /**
     * Rolls [view] to [newText]: the old digit slides up by [translationOffset] and fades out, then
     * the new one is set and slides in from below. With [textData] the new digit is styled from it
     * once it is in place (ErrorEventSupplier's case 4); without it the plain text slides in.
     */
    fun animateDigit(view: ZTextView, newText: String, textData: TextData?) {
        animate(view, 0f to -translationOffset, 1f to 0f) {
            if (textData != null) {
                ErrorEventSupplier(view, newText, this, textData).invoke()
            } else {
                view.text = newText
                view.translationY = translationOffset
                view.alpha = 0f
                animate(view, translationOffset to 0f, 0f to 1f) {}
            }
        }
    }

    private class AnimatorEndListener(
        private val function: () -> Unit,
        private val view: ZTextView
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            // endAction runs before the reset, so it still sees the final animated translation and
            // alpha.
            function.invoke()
            view.translationY = 0.0f
            view.alpha = 1.0f
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
