/*
 * Mirrors an Animator's lifecycle into the snippet data's shared currentAnimationState field,
 * letting later readers of that field tell running, finished and cancelled animations apart.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.animation.Animator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data

internal class AnimationStateListener(
    private val snippetData: V2ImageTextSnippetType68Data,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 3: running
        snippetData.currentAnimationState = 3
    }

    override fun onAnimationEnd(animation: Animator) {
        // 2: completed
        snippetData.currentAnimationState = 2
    }

    override fun onAnimationCancel(animation: Animator) {
        // 0: reset after cancel
        snippetData.currentAnimationState = 0
    }

    /**
     * Repeats leave the state untouched, so it stays at its running value.
     */
    override fun onAnimationRepeat(animation: Animator) {
    }

}
