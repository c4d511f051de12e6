/*
 * One click listener class serves several views on the card, and mode chooses the action. Mode 0
 * sends the card's action, 1 the header's, 2 the header right icon's, 3 the top-right button, and
 * anything else the circular icon. Missing current data just passes nulls along.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.HapticFeedbackConstants
import android.view.View

class ResCardClickListener(private val card: ZV2ResCardType3, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Every branch does nothing unless restaurantInteraction is a ResCardType3Interaction.
            0 -> (card.restaurantInteraction as? ZV2ResCardType3.ResCardType3Interaction)?.handleResCardType3ClickActions(card.currentData?.clickAction)
            1 -> (card.restaurantInteraction as? ZV2ResCardType3.ResCardType3Interaction)?.handleResCardType3ClickActions(card.currentData?.headerData?.clickAction)
            2 -> (card.restaurantInteraction as? ZV2ResCardType3.ResCardType3Interaction)?.handleResCardType3ClickActions(card.currentData?.headerData?.rightIcon?.clickAction)
            3 -> (card.restaurantInteraction as? ZV2ResCardType3.ResCardType3Interaction)?.onTopRightButtonClicked(card.currentData?.topRightButton)
            else -> {
                // The haptic feedback fires even when the interaction cast below fails.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                (card.restaurantInteraction as? ZV2ResCardType3.ResCardType3Interaction)?.onTopRightCircularIconClicked(card.currentData?.id, card.circularIconView, card.currentData?.circularIconData)
            }
        }
    }
}
