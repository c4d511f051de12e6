/*
 * Bottom sheet shell for product customisation: createDialogFragment builds the dialog model
 * through the inherited createDialogModel and hands it to a new ProductCustomisationFragment as a
 * serializable argument under the "fragment_data" key.
 */
package com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class ProductCustomisationBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    companion object {}

    override fun createDialogFragment(): DialogMarker {
        val model = createDialogModel()
        return ProductCustomisationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", model)
            }
        }
    }

}
