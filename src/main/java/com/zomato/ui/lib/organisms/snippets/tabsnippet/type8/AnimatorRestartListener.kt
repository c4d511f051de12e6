/*
 * Chains one animation into the next: when the animator it is attached to ends, it starts the item
 * view's collapse animator, if one is set; start, cancel and repeat do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator

class AnimatorRestartListener(private val itemView: ZTabSnippetItemViewType8) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        itemView.collapseAnimator?.start()
    }

    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

}
