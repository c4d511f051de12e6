/*
 * When an animation ends, hides the snippet's title and overlay animation, then reports completion
 * with the snippet's data id. Start, repeat and cancel do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.animation.Animator
import android.view.View

class RatingSnippetAnimatorListener(private val snippet: RatingSnippetType1) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        snippet.title?.visibility = View.GONE
        snippet.overlayAnimation?.visibility = View.GONE
        // With a null interaction the views still hide, but nothing is reported.
        snippet.interaction?.onAnimationComplete(snippet.data?.id)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
