/*
 * On click, logs a tracking event, asks the system for the record-audio permission from the given
 * activity, then closes the dialog.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.app.ActivityCompat
import com.zomato.ui.lib.init.UiLibBridge

class MicPermissionClickListener(
        val activity: Activity,
        val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Skipped when the bridge is null; the permission request below still runs.
        UiLibBridge.bridge?.sendTrackingEvent("MicPermissionGrant", emptyList())
        // Requests the record audio permission with request code 7
        ActivityCompat.requestPermissions(
                activity,
                arrayOf("android.permission.RECORD_AUDIO"),
                7
        )
        // The dialog closes right after requesting, before the user answers the system prompt.
        dialog.dismiss()
    }

}
