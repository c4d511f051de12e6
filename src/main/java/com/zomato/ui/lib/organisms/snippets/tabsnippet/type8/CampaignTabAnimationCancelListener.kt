/*
 * Acts only when a campaign tab animation is cancelled: it collapses the item view, tells the
 * interaction listener the animation finished for this item, and marks the current data as
 * animated.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator

class CampaignTabAnimationCancelListener(private val itemView: ZTabSnippetItemViewType8, private val itemData: TabSnippetItemDataType8) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator?) {
        ZTabSnippetItemViewType8.applyCollapsedState(itemView)
        itemView.interaction?.onCampaignTabAnimationFinished(itemData)
        // The flag is set on whatever data is bound now, which can differ from the itemData
        // captured at construction.
        itemView.currentData?.isAnimatedOnce = true
    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
