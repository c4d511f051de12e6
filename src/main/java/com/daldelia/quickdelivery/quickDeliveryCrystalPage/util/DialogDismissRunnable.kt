/*
 * Dismisses the dialog when run, but only if the activity is non-null, not finishing or destroyed,
 * and the dialog is still showing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class DialogDismissRunnable(private val activity: Activity?, private val dialog: AlertDialog): Runnable  {
    override fun run() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
