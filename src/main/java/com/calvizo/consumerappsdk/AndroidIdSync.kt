/*
 * Reads the android_id preference, or an empty string, and sets it as a Firebase user property
 * after calling DeviceInfo.getAndroidId.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.preferences.PreferencesManager

suspend fun syncAndroidIdToAnalytics() {
    DeviceInfo.getAndroidId()
    CalvizoAnalytics.firebase.setUserProperty(
        "android_id",
        PreferencesManager.appStore(PreferencesManager).getString("android_id", "")
    )
}
