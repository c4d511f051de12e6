/*
 * Shows the upload-files screen in a bottom sheet. createDialogFragment builds an
 * UploadFilesFragment and passes it this sheet's dialog model as a serializable argument under the
 * "fragment_data" key.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadFilesBottomSheet

import android.os.Bundle
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class UploadFilesBottomSheetFragment : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    companion object {}

    override fun createDialogFragment(): DialogMarker {
        val dialogModel = createDialogModel()
        return UploadFilesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", dialogModel)
            }
        }
    }
}
