/*
 * Supplies the values of the DeviceInfoProvider base from remote config, stored preferences and
 * the current location. Each override is a final getter with no backing field, so every read runs
 * the lookup again and can return a different value than the last read.
 */
package com.calvizo.consumerappsdk.analytics.callbacks

import android.content.Context
import com.calvizo.base.core.analytics.DeviceInfoProvider
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

abstract class AppAnalyticsCallbacks(context: Context) : DeviceInfoProvider(context) {

    final override val appVersionCode: Int get() {
        // Reads the remote-config long on every access and narrows it with toInt, so a value
        // outside Int range wraps.
        return AppConfigHelper.getRemoteConfig().remoteConfig.getLong("jumbo_node_size_for_sync").toInt()
    }

    final override val deviceName: String get() {
        // Returns an empty string when nothing is stored under the key.
        return PreferencesManager.getInstance().getString(
            "jumbo_adv_id",
            ""
        )
    }

    final override val latitude2: Double? get() {
        // Null when there is no current location; the two getters below instead fall back to a
        // default location.
        return LocationAddressHelper.currentLocation?.latitude
    }

    final override val longitude2: Double? get() {
        return LocationAddressHelper.currentLocation?.longitude
    }

    final override val accuracy: Double get() {
        // Takes the longitude of the current location or of the default from getLocationOrDefault,
        // so it is never null.
        return LocationAddressHelper.getLocationOrDefault().longitude
    }

    final override val speed: Double get() {
        // Takes the latitude of the same location-or-default.
        return LocationAddressHelper.getLocationOrDefault().latitude
    }

    final override val locale: String get() {
        // A missing user id becomes the string "-1".
        return PreferencesManager.getInstance()
            .getLong("user_id", -1L).toString()
    }

    /**
     * A missing city id becomes 0; the stored long is narrowed with toInt.
     */
    final override val cpuCount: Int get() = PreferencesManager.getInstance()
        .getLong("city_id", 0L).toInt()
}
