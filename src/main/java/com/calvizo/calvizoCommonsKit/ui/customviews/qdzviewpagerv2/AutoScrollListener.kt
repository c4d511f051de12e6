package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Put on a resumed auto-scroll progress animator: when the progress completes, the pager takes its
 * next auto-scroll step, which the pause had cancelled. A cancelled progress takes no step.
 */
class AutoScrollListener(
    private val host: BViewPager
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Removed first, so a later resume of the same animator does not step twice.
        animation.removeListener(this)
        if (!cancelled) {
            host.autoScrollRunnable.run()
        }
    }
}
