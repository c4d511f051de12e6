/*
 * Shows the personalized card fragment inside a bottom sheet. The factory stores the sheet model
 * in the arguments under "bottom_sheet_data". When the sheet is asked for its content,
 * createDialogFragment passes the result of createDialogModel to PersonalizedCardFragment's
 * factory. The nested model type turns itself into this sheet when asked for its dialog fragment,
 * which links a model to the sheet and to the card fragment inside it.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment.CwBottomSheetModel
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PersonalizedCardBottomSheet :
    CwBottomSheetFragment<CwBottomSheetModel>() {
    /**
     * The card fragment gets a new dialog model, not the sheet model itself.
     */
    override fun createDialogFragment(): DialogMarker {
        return PersonalizedCardFragment.createPersonalizedCardFragment(createDialogModel())
    }

    companion object {
        fun createPersonalizedCardBottomSheet(model: CwBottomSheetModel): PersonalizedCardBottomSheet {
            val bottomSheet = PersonalizedCardBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putSerializable("bottom_sheet_data", model)
            }
            return bottomSheet
        }
    }

    class PersonalizedCardBottomSheetModel(
        apiParams: ApiParams,
        config: CwBottomSheetConfig
    ) :
        CwBottomSheetModel(
            apiParams, config
        ) {
        /**
         * Each call builds a new sheet that holds this model as its argument.
         */
        override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment {
                return createPersonalizedCardBottomSheet(this)
            }
    }
}
