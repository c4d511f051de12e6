/*
 * Acts only when a campaign tab animation ends normally: it collapses the item view, tells the
 * interaction listener the animation finished for this item, and marks the current data as
 * animated.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator

class CampaignTabAnimationEndListener(private val itemView: ZTabSnippetItemViewType8, private val itemData: TabSnippetItemDataType8) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        ZTabSnippetItemViewType8.applyCollapsedState(itemView)
        itemView.interaction?.onCampaignTabAnimationFinished(itemData)
        // The flag is set on the data bound at callback time, not on the itemData captured at
        // construction.
        itemView.currentData?.isAnimatedOnce = true
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
