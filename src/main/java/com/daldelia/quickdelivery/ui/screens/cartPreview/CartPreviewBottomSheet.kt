/*
 * Bottom sheet that hosts a CartPreviewFragment as its dialog content and hands the sheet's dialog
 * model to it through the fragment arguments.
 */
package com.daldelia.quickdelivery.ui.screens.cartPreview

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class CartPreviewBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {
    override fun createDialogFragment(): DialogMarker {
        val fragment = CartPreviewFragment()
        fragment.arguments = Bundle().apply {
            // The model from createDialogModel() goes into the Bundle through putSerializable, so
            // its type must be Serializable.
            putSerializable("fragment_data", createDialogModel())
        }
        return fragment
    }

    override val shouldPersistOnActionTrigger: Boolean = true

    companion object
}
