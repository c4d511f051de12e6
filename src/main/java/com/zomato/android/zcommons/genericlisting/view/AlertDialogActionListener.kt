/*
 * Forwards the chosen button of a custom dialog to the listing fragment's interactionProvider,
 * passing the positive or negative click action from the alert data, and then dismisses the
 * dialog.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDialogActionListener(private val fragment: GenericListingFragment, private val alertActionData: AlertActionData?) : CustomDialog.DialogListener {

    override fun onPositiveClick(dialog: CustomDialog?) {
        fragment.interactionProvider?.handleClick(alertActionData?.postivedialogActionItem?.clickActionItemData)
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: CustomDialog?) {
        fragment.interactionProvider?.handleClick(alertActionData?.negativedialogActionItem?.clickActionItemData)
        dialog?.dismiss()
    }
}
