/*
 * Writes the lottie playback state into the snippet's data: start sets currentAnimationState to 3,
 * cancel sets 0 and end sets 2. Repeats change nothing, and nothing is stored while the snippet
 * has no data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.animation.Animator

class V3ImageTextType24AnimationListener(
    val snippet: ZV3ImageTextSnippetType24
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        snippet.snippetData?.currentAnimationState = 3
    }

    override fun onAnimationCancel(animator: Animator) {
        snippet.snippetData?.currentAnimationState = 0
    }

    override fun onAnimationEnd(animator: Animator) {
        snippet.snippetData?.currentAnimationState = 2
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
