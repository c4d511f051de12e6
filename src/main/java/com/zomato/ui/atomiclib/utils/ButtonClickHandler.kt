/*
 * Handles the primary, secondary and tertiary buttons of an alert dialog the same way: each checks
 * that the host activity is alive and the dialog is showing, hands the button to the action
 * handler, dismisses the dialog, then tracks a page_dismiss event for the alert data.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.recycler.ButtonActionListener

class ButtonClickHandler(val context: Context, private val dialog: AlertDialog, private val actionHandler: ButtonActionHandler?, private val data: AlertData) :
    ButtonActionListener {

    private val alertData: AlertData
        get() = data

    private fun onButtonClick(buttonData: ButtonData) {
        actionHandler?.invoke(buttonData)
    }

    override fun onPrimaryAction(buttonData: ButtonData) {
        // Skips everything when the context's activity is gone, so no handler runs against a dead
        // page.
        if(ViewUtils.getActivityFromContext(context).isActivityGone()){
            return
        }
        if (dialog.isShowing) {
            onButtonClick(
                buttonData
            )
            // Dismissal comes after the handler runs; once dismissed, isShowing is false, so a
            // repeated tap does nothing.
            dialog.dismiss()
            AtomicLibInit.createTrackingProvider()?.trackEvent(alertData,"page_dismiss")
        }
    }

    override fun onSecondaryAction(buttonData: ButtonData) {
        if(ViewUtils.getActivityFromContext(context).isActivityGone()){
            return
        }
        if (dialog.isShowing) {
            onButtonClick(
                buttonData
            )
            dialog.dismiss()
            AtomicLibInit.createTrackingProvider()?.trackEvent(alertData,"page_dismiss")
        }
    }

    override fun onTertiaryAction(buttonData: ButtonData) {
        if(ViewUtils.getActivityFromContext(context).isActivityGone()){
            return
        }
        if (dialog.isShowing) {
            onButtonClick(
                buttonData
            )
            dialog.dismiss()
            AtomicLibInit.createTrackingProvider()?.trackEvent(alertData,"page_dismiss")
        }
    }
}
