package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click action of the button on the form sheet's custom error overlay.
 */
interface GenericFormErrorInteraction {
    fun onActionClicked(data: ActionItemData?)
}
