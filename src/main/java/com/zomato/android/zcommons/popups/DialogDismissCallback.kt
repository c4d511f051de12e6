/*
 * Closes a popup's dialog when the dismiss hook fires, but only while the activity is still
 * present and the dialog is showing.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.utils.isActivityGone
import java.lang.ref.WeakReference

class DialogDismissCallback(val activityRef: WeakReference<Activity?>?, val dialog: AlertDialog?) : PopupViewHolder.DismissListener {
    override fun onDismiss() {
        if (!activityRef?.get().isActivityGone()) {
            dialog?.apply { if (isShowing) dismiss() }
        }
    }
}
