/*
 * Bottom-sheet host whose content is a new AlternateContactFragment, given the sheet's dialog
 * model in its arguments Bundle under the key "fragment_data".
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class AlternateContactBottomSheet :
    CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    override fun createDialogFragment(): DialogMarker {
        return AlternateContactFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", createDialogModel())
            }
        }
    }

    companion object {
    }
}
