/*
 * Relays location item taps to the bottom sheet, tracks its bottom sticky snippet and runs a sheet
 * transition.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

class BottomSheetLocationListener(val bottomSheet: GenericFormBottomSheet) : CartLocationViewHolder.CartLocationListener {
    override fun onItemAction(data: ActionItemData?) {
        bottomSheet.handleAction(data, true)
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(bottomSheet.viewModel?.getBottomStickySnippet()?.value)
        // Skipped unless the sheet is added and its activity is neither finishing nor destroyed,
        // so no animation runs on a dead screen.
        bottomSheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            bottomSheet.animateSheetTransition(6)
        }
    }

    override fun logAndPrintException(exception: Exception) {
        //ignore
    }
}
