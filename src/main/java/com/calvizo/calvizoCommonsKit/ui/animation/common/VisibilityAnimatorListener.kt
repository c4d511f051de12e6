package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.view.View

/**
 * Hides the view on end only when translationY is null. INVISIBLE keeps its space; GONE gives it
 * up.
 */
class VisibilityAnimatorListener(
    private val resetTranslationOnStart: Boolean,
    private val view: View,
    private val delegate: Animator.AnimatorListener?,
    private val translationY: Float?,
    private val useInvisible: Boolean,
) : Animator.AnimatorListener {

    /**
     * Cancel does not hide the view. Only the end path hides it.
     */
    override fun onAnimationCancel(p0: Animator) {
        delegate?.onAnimationCancel(p0)
    }

    override fun onAnimationEnd(p0: Animator) {
        if (translationY == null) {
            view.visibility = if (useInvisible) View.INVISIBLE else View.GONE
        }
        delegate?.onAnimationEnd(p0)
    }

    override fun onAnimationRepeat(p0: Animator) {
        delegate?.onAnimationRepeat(p0)
    }

    override fun onAnimationStart(p0: Animator) {
        if (resetTranslationOnStart) {
            view.translationY = 0f
        }
        delegate?.onAnimationStart(p0)
    }
}
