/*
 * Prepares a sticky footer for an entry animation, and forwards every callback to an optional
 * delegate after its own step on start.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer

class FooterAnimatorListener(
    private val footer: StickyFooterContainer,
    private val startTranslationY: Float?,
    private val delegate: Animator.AnimatorListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        footer.visibility = View.VISIBLE
        // A null startTranslationY places the footer one full height down, so a 120 px footer
        // starts at translationY 120.
        footer.translationY = startTranslationY ?: footer.height.toFloat()
        delegate?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        delegate?.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        delegate?.onAnimationCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        delegate?.onAnimationRepeat(animation)
    }
}
