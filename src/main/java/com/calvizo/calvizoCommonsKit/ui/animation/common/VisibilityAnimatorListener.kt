/*
 * Forwards every callback to an optional delegate after its own step. On start it may zero
 * translationY. On end it hides the view, INVISIBLE or GONE per useInvisible, only when
 * translationY is null; otherwise visibility is left as it is.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.view.View

class VisibilityAnimatorListener(
    private val resetTranslationOnStart: Boolean,
    private val view: View,
    private val delegate: Animator.AnimatorListener?,
    private val translationY: Float?,
    private val useInvisible: Boolean,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        delegate?.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (translationY == null) {
            view.visibility = if (useInvisible) View.INVISIBLE else View.GONE
        }
        delegate?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        delegate?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        if (resetTranslationOnStart) {
            view.translationY = 0f
        }
        delegate?.onAnimationStart(animation)
    }
}
