/*
 * Passes the end of the animation it listens to on to a parent StoryActionListener, and zeroes a
 * ProgressBar when that animation is cancelled.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

class ProgressAnimationListener(val fragment: BStoryType1Fragment, val progressView: View) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // The parent is notified only while the activity exists and isn't finishing; a parent that
        // isn't a StoryActionListener is skipped without error.
        if (fragment.activity != null && (fragment.activity?.isFinishing != true))
            (fragment.parentFragment as? StoryActionListener)?.onProgressComplete()
    }

    override fun onAnimationCancel(animation: Animator) {
        (progressView as? ProgressBar)?.progress = 0
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
