/*
 * Shows the item-selection page inside a bottom sheet. createDialogFragment builds an
 * ItemSelectionFragment and hands it the sheet's model, and the sheet's action handler closes the
 * sheet when it gets the "dismiss_item_selection_bottom_sheet" action type.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment.CwBottomSheetModel
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker

class ItemSelectionBottomSheetFragment: CwBottomSheetFragment<CwBottomSheetModel>() {
    override fun createDialogFragment(): DialogMarker {

        val bottomSheetModel = createDialogModel()
        return ItemSelectionFragment().apply {
            this.arguments = Bundle().apply {
                // The model travels as a Serializable argument, so the fragment can read it back
                // from its arguments after being recreated.
                putSerializable("fragment_data", bottomSheetModel)
            }
        }
    }

    /**
     * Built lazily once, so every getActionHandler call returns the same handler bound to this
     * sheet.
     */
    private val actionManager: BottomSheetActionManager by lazy {
        BottomSheetActionManager()
    }

    override fun getActionHandler(): CwBottomSheetFragment<CwBottomSheetModel>.ActionHandler2 = actionManager

    companion object {}

    inner class BottomSheetActionManager: ActionHandler2() {
        /**
         * Returns true only for the dismiss type, and false reports any other or null type as
         * unhandled.
         */
        override fun isActionTypeHandled(actionType: String?): Boolean {
            return when (actionType) {
                "dismiss_item_selection_bottom_sheet" -> {
                    this@ItemSelectionBottomSheetFragment.dismissIfShowing()
                    true
                }
                else -> false
            }
        }
    }
}
