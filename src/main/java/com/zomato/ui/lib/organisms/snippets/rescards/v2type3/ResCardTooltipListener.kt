/*
 * Handles tooltip callbacks for the card. Only a change in the tooltip has an effect, replaying
 * the top-right Lottie.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.utils.TooltipDisplay
import com.zomato.ui.lib.utils.ZTooltipView

class ResCardTooltipListener(private val card: ZV2ResCardType3) : ZTooltipView.TooltipInteraction {
    override fun onTooltipChanged(display: TooltipDisplay) {
        // Written as != true, so a missing toggle or missing data also plays the animation. Only a
        // selected toggle suppresses it.
        if (card.currentData?.rightToggleButton?.isSelected != true) {
            card.topRightLottie.playAnimation()
        }

    }

    override fun onAction(data: ActionItemData) {
    }

    override fun onActionClicked(data: ActionItemData, source: TrackingSource) {
    }

    override fun onTooltipShown() {

    }

    override fun onClose() {
    }

    override fun isInteractive(): Boolean {
        // Fixed at true for every tooltip.
        return true
    }
}
