/*
 * Declares a bottom sheet fragment over the generic bottom sheet model, with an empty companion
 * object.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.kycBottomSheet

import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment

class KycBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {
    companion object
}
