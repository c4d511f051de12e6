package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CustomAlertViewHolder
import java.lang.ref.WeakReference

/**
 * Keeps the activity behind a weak reference so the alert's action listener does not keep it
 * alive. A cleared reference yields null, which CommonUtils.isActivityDestroyed counts as destroyed.
 */
class WeakDialogDismissListener(private val activityRef: WeakReference<Activity>, private val dialog: AlertDialog): CustomAlertViewHolder.CustomAlertListener {
    override fun onAction() {
        val activity = activityRef.get()
        if (!CommonUtils.isActivityDestroyed(activity)) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
