/*
 * Once an animation ends, sets elevation to zero on one background and top image pair of the given
 * InteractiveSnippetType6View. The toggle mode index picks the pair. Start, repeat and cancel
 * callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.animation.Animator

class ElevationResetListener(val snippetView: InteractiveSnippetType6View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) { }

    override fun onAnimationEnd(animation: Animator?) {
        // An index of 1 resets the first pair. Any other index resets the second pair.
        if(InteractiveSnippetType6View.toggleModeIndexOf(snippetView) == 1) {
            snippetView.bgImage1View?.elevation = 0f
            snippetView.topImage1View?.elevation = 0f
        } else {
            snippetView.bgImage2View?.elevation = 0f
            snippetView.topImage2View?.elevation = 0f
        }
    }

    override fun onAnimationCancel(animation: Animator?) { }

    override fun onAnimationStart(animation: Animator?) { }

}
