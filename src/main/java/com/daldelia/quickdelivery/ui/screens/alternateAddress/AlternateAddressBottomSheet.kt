/*
 * Bottom sheet that hosts an AlternateAddressFragment, passing its own dialog model to the
 * fragment as a serializable "fragment_data" argument.
 */
package com.daldelia.quickdelivery.ui.screens.alternateAddress

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class AlternateAddressBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {


    companion object {

    }

    override fun createDialogFragment(): DialogMarker {
        return AlternateAddressFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", this@AlternateAddressBottomSheet.createDialogModel())
            }
        }
    }
}
