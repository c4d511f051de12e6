/*
 * Hosts CustomiseProductFragment in a bottom sheet. The fragment receives the dialog model from
 * createDialogModel as a serialized argument under "fragment_data".
 */
package com.daldelia.quickdelivery.ui.screens.customiseProduct

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class CustomiseProductBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    /**
     * A null config value falls back to true, so the sheet closes when a new page opens unless its
     * config sets false.
     */
    override val shouldDismissOnNewPageOpen: Boolean
        get() = data.config.shouldDismissOnNewPageOpen ?: true

    override fun createDialogFragment(): DialogMarker {
        val dialogModel: CwFragmentForDialog.CwFragmentForDialogModel = createDialogModel()
        return CustomiseProductFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", dialogModel)
            }
        }
    }

    companion object
}
