/*
 * Listener for the snippet's collapse animation set: when the set starts it clears the snippet's
 * isAnimating flag, and when the set ends it hides subtitle1.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.Animator
import android.view.View

internal class SnackbarAnimationEndListener(
    private val snippet: SnackbarSnippetType3,
    snackbarSnippetType3: SnackbarSnippetType3) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
        // Android calls onAnimationEnd after a cancel as well, so subtitle1 is hidden however the
        // set stops.
        snippet.subtitle1?.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator?) {}

    override fun onAnimationStart(p0: Animator?) {
        snippet.isAnimating = false
    }

}
