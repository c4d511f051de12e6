/*
 * Sends the user home with extras that request login and a session location refresh, then shows a
 * toast saying they were logged out on another device.
 */
package com.calvizo.consumerappsdk

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers

suspend fun QuickDeliveryCallback.showLoggedOutMessage() {
    val activity: Activity? = ActivityStack.getCurrentActivityRef()?.get()
    val extras = hashMapOf(
        "open_login" to true,
        "session_location_refresh" to true
    )
    // If there is no current activity, or it is not a FragmentActivity, openHome receives null.
    openHome(activity as? FragmentActivity, extras, false)
    CalvizoUiHelpers.showResourceToast(R.string.logged_out_other_device, 0, "getString(...)")
}
