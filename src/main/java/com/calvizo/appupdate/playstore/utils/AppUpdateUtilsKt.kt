/*
 * Reports an update as available when the availability code is 2 or 3.
 */
package com.calvizo.appupdate.playstore.utils

import com.google.android.play.core.appupdate.AppUpdateInfo

fun AppUpdateInfo.isUpdateAvailable(): Boolean {
    return updateAvailability() == 2 || updateAvailability() == 3
}
