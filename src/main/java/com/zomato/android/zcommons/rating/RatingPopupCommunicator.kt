package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click actions of the rating popup's choices.
 */
interface RatingPopupCommunicator {

    /**
     * The action of the tapped choice; null when that choice has none.
     */
    fun onClickAction(action: ActionItemData?)
}
