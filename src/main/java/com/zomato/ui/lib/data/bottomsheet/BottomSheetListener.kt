package com.zomato.ui.lib.data.bottomsheet

/**
 * The host (a parent fragment or the activity) of an actions bottom sheet: told when an action of
 * the sheet was clicked, just before the sheet closes.
 */
interface BottomSheetListener {
    fun onActionClicked()
}
