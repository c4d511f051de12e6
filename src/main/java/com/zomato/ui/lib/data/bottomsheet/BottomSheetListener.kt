package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The host (a parent fragment or the activity) of an actions bottom sheet: told when an action of
 * the sheet was clicked, with that action and the sheet's extra data, just before the sheet closes.
 */
interface BottomSheetListener {
    fun onActionClicked(data: ActionItemData, extraData: HashMap<String, String>?)
}
