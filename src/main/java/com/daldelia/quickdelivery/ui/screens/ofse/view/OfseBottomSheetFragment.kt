/*
 * Bottom sheet whose dialog content is an OfseFragment, which receives the model from
 * createDialogModel as a serializable argument under the key fragment_data.
 */
package com.daldelia.quickdelivery.ui.screens.ofse.view

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class OfseBottomSheetFragment : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {
    override fun createDialogFragment(): DialogMarker {
        val fragment = OfseFragment()
        fragment.arguments = Bundle().also {
            it.putSerializable(
                "fragment_data",
                createDialogModel()
            )
        }
        return fragment
    }

    companion object
}
