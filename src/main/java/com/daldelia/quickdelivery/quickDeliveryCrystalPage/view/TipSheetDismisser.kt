/*
 * Hides the tip bottom sheet through the fragment's view model, if one exists.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

class TipSheetDismisser(val fragment: CrystalFragmentV3) {

    fun dismissTipSheet() {
        val pageState = fragment.viewModel
        pageState?.setTipBottomSheetVisibility(false)
    }
}
