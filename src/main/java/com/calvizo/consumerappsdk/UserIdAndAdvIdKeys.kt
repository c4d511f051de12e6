/*
 * Copies the stored user ID to the crash reporter and Firebase Analytics, and the stored ADV ID to
 * the crash reporter, skipping each when absent.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.firebase.base.BaseFirebaseAnalytics
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.preferences.PreferencesManager

/** Sets the user ID and device ID (ADV ID) keys on Crashlytics and Firebase Analytics. */
internal fun setUserAndAdvIdKeys() {
    // A user_id at or below zero, including the 0 default, counts as absent; for example, 42
    // becomes "42".
    PreferencesManager.getPreferencesStore().also { store ->
        (store.getLong("user_id", 0L).takeIf { it > 0 })?.toString()?.let { userId ->
            MonitoringRegistry.getCrashProvider().getReporter().setUserId(userId)
            CalvizoAnalytics.getFirebase().also { analytics ->
                if (BaseFirebaseAnalytics.isNotBlank(userId)) {
                    analytics.setUserId(userId)
                    analytics.setUserProperty("b_user_id", userId)
                }
            }
        }
        // An empty ADV ID, the default when unset, sets no device_id key.
        store.getString("jumbo_adv_id", "").takeIf { it.isNotEmpty() }?.let { deviceId ->
            MonitoringRegistry.getCrashProvider().getReporter().setCustomKey("device_id", deviceId)
        }
    }
}
