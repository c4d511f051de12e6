package com.calvizo.consumerappsdk.analytics.callbacks

import android.content.Context
import com.calvizo.base.core.analytics.DeviceInfoProvider
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

/**
 * Every override here is final, so subclasses cannot change where these device fields are read
 * from.
 */
abstract class AppAnalyticsCallbacks(context: Context) : DeviceInfoProvider(context) {

    final override fun getAppVersionCode(): Int {
        // The remote config value is a Long and is narrowed with toInt(); values above
        // Int.MAX_VALUE wrap.
        return AppConfigHelper.getRemoteConfig().values.getLong("jumbo_node_size_for_sync").toInt()
    }

    final override fun getDeviceName(): String {
        // Falls back to an empty string when the preference has never been written.
        return PreferencesManager.getInstance().getString(
            "jumbo_adv_id",
            ""
        )
    }

    final override fun getLatitude2(): Double? {
        return LocationAddressHelper.getCurrentLocation()?.latitude
    }

    final override fun getLongitude2(): Double? {
        return LocationAddressHelper.getCurrentLocation()?.longitude
    }

    final override fun getAccuracy(): Double {
        // Returns the longitude of the default-or-current location, never null unlike
        // getLongitude2().
        return LocationAddressHelper.getLocationOrDefault().longitude
    }

    final override fun getSpeed(): Double {
        return LocationAddressHelper.getLocationOrDefault().latitude
    }

    final override fun getLocale(): String {
        // A missing user id yields the string "-1".
        return PreferencesManager.getInstance()
            .getLong("user_id", -1L).toString()
    }

    final override fun getCpuCount(): Int = PreferencesManager.getInstance()
        .getLong("city_id", 0L).toInt()
}
