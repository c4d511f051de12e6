package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer

/**
 * Shows the footer and offsets it at start. A null startTranslationY puts it one full height down,
 * just off its bottom edge.
 */
class FooterAnimatorListener(
    private val footer: StickyFooterContainer,
    private val startTranslationY: Float?,
    private val delegate: Animator.AnimatorListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        footer.visibility = View.VISIBLE
        // height is 0 before layout, which gives no offset.
        footer.translationY = startTranslationY ?: footer.height.toFloat()
        delegate?.onAnimationStart(p0)
    }

    override fun onAnimationEnd(p0: Animator) {
        delegate?.onAnimationEnd(p0)
    }

    override fun onAnimationCancel(p0: Animator) {
        delegate?.onAnimationCancel(p0)
    }

    override fun onAnimationRepeat(p0: Animator) {
        delegate?.onAnimationRepeat(p0)
    }
}
