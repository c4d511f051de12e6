/*
 * Advances or resets a ZStoryFragmentType3 story when its progress animation stops, using the
 * fragment's shared wasCancelled flag to tell a deliberate cancel from a natural finish. On cancel
 * the bar is set to 1000000 or to 0 according to that flag.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

class ProgressAnimatorListener(
    val fragment: ZStoryFragmentType3,
    val progressView: View?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (fragment.activity != null && fragment.activity?.isFinishing != true) {
            fragment.progressAnimator?.removeAllListeners()
            // Android fires onAnimationCancel before onAnimationEnd, so the cancel branch still
            // sees the flag set; it is cleared here so the next animation advances normally.
            if (fragment.wasCancelled) {
                fragment.wasCancelled = false
                return
            }
            if (fragment.skipForward) {
                fragment.advanceStory()
            } else {
                fragment.advanceStory()
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        if(!fragment.wasCancelled) {
            (progressView as? ProgressBar)?.progress = 1000000
        } else {
            (progressView as? ProgressBar)?.progress = 0
        }
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
