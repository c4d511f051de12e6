/*
 * Relays timer callbacks for a ZV2RestaurantCardType8 card to the card's interaction listener: tag
 * clicks and timer completion are passed on with their action data, while a plain timer click does
 * nothing, and a null listener drops both.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerInteraction

class RestaurantCardType8TimerListener (
    val cardView: ZV2RestaurantCardType8
) : TimerInteraction {
    override fun onTimerType6Clicked(data: ActionItemData?) {
        // Do nothing
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        cardView.interaction?.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        cardView.interaction?.onV2ResCardType8TimerComplete(data)
    }
}
