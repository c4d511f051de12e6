package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * Taps on a restaurant card: the card itself, or one of its parts that carries its own action.
 */
interface RestaurantInteraction : SnippetInteraction {

    /**
     * The card was tapped; clickAction is the action of the tapped part (null for the card's own
     * action) and secondaryClickAction the card's secondary action.
     */
    fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        secondaryClickAction: ActionItemData?
    )

    /**
     * The whole card was tapped: reported as a restaurant click with the card's own action.
     */
    fun onRestaurantCardClicked(data: ZResCardBaseData?) {
        onRestaurantClick(data, null, null)
    }
}
