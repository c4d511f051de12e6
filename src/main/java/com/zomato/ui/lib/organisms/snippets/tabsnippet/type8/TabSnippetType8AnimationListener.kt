/*
 * Uses an animator's start, repeat and end callbacks to control the item view's Lottie playback
 * through the view's companion helpers, which hold the animation data and the played count.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator

class TabSnippetType8AnimationListener(private val itemView: ZTabSnippetItemViewType8) : Animator.AnimatorListener {

    /**
     * A normal end counts as one more play.
     */
    override fun onAnimationEnd(animation: Animator) {
        ZTabSnippetItemViewType8.incrementLottiePlayedCount(itemView)
    }

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * Null animation data compares as not false, so playback continues. Only an explicit "don't
     * play" cancels the Lottie view.
     */
    override fun onAnimationStart(animation: Animator) {
        val lottieView = itemView.lottieView
        val animationData = ZTabSnippetItemViewType8.animationDataOf(itemView)
        if (animationData?.shouldPlayLottie() == false) {
            lottieView?.cancelAnimation()
        }
    }

    /**
     * Each loop counts as a play and collapses an expanded view. Once shouldPlayLottie turns
     * false, the next repeat cancels the Lottie instead of counting it.
     */
    override fun onAnimationRepeat(animation: Animator) {
        val animData = ZTabSnippetItemViewType8.animationDataOf(itemView)
        if (animData == null || animData.shouldPlayLottie()) {
            ZTabSnippetItemViewType8.incrementLottiePlayedCount(itemView)
            if (itemView.expanded == true) {
                ZTabSnippetItemViewType8.applyCollapsedState(itemView)
            }
        }
        else {
            itemView.lottieView?.cancelAnimation()
        }
    }

}
