/*
 * Handles location permission dialog clicks for an activity: the secondary action either opens app
 * settings or asks for fine location permission, then notifies the optional wrapped callback and
 * logs an event.
 */
package com.zomato.chatsdk.utils

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

class LocationPermissionCallback(
    private val activity: BaseAppCompactActivity,
    private val callback: PermissionUtils.PermissionInteraction?,
) : PermissionUtils.PermissionInteraction {
    override fun onPrimaryClick() {
        ChatEventTracker.trackEvent(
            "LOCATION_PERMISSION_DIALOG_SECONDARY_BUTTON_CLICKED",
        )
        callback?.onPrimaryClick()
    }

    override fun onSecondaryClick(isSettings: Boolean) {
        if (isSettings) {
            PermissionUtils.openAppSettings(activity)
        } else {
            // Request code 1 is the code the activity's permission-result callback receives for
            // this request.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1,
            )
        }
        callback?.onSecondaryClick(isSettings)
        // Logged after the wrapped callback has run, with the settings flag sent as the string
        // true or false.
        ChatEventTracker.trackCustomEvent(
            "LOCATION_PERMISSION_DIALOG_PRIMARY_BUTTON_CLICKED",
            mapOf(
                "VAR_IS_SETTINGS_BUTTON" to isSettings.toString(),
            ),
        )
    }
}
