/*
 * Fetches the secondary config using the stored offer-zone visit timestamp and, when a response
 * arrives, fans it out: publishes it with the fetch state to live data, pushes backend analytics
 * attributes into the identity and the stored city id, tags crash reports with user properties,
 * caches prefetch media and saves any prefetch config. A null response leaves everything
 * untouched.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.quickdelivery.base.PrefetchMediaHelper
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.config.constants.FetchConfigState

suspend fun fetchSecondaryConfig(fetchConfigState: FetchConfigState) {
    // Falls back to "0" when no visit has been stored yet.
    val offerZoneLastVisitTs =
        PreferencesManager.getSharedPreferencesWrapper().getString(
            "offer_zone_last_visit_ts",
            "0"
        )
    val secondaryConfigResponse = ConfigCall.configRepo.service.getSecondaryConfig(offerZoneLastVisitTs)
    secondaryConfigResponse?.let {
        ConfigCall.secondaryConfigLiveData.value = Pair(it, fetchConfigState)
        it.backendAnalyticsAttributes?.let {
            AnalyticsIdentity.backendAttributes.updateAttributes(it)
            // A missing or non-numeric city_id is stored as 0L.
            PreferencesManager.getSharedPreferencesWrapper().putLong(it["city_id"]?.toString()?.toLongOrNull() ?: 0L, "city_id")

            // The launch-traits event is logged only on app-launch fetches, and only when the
            // backend attributes carry a merchant_id.
            if (fetchConfigState.isAppLaunchConfigState() && it["merchant_id"] != null) {
                val eventParams = hashMapOf<String, Any?>()
                eventParams["event_name"] = AnalyticsEvent.AppLaunchTraits.event
                SafeAnalytics.logEvent(eventParams)
            }
        }
        it.userLogProperties?.forEach {
            MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(it.key, it.value)
        }
        val prefetchMediaData = it.prefetchMediaData
        PrefetchMediaHelper.cacheMedia2(prefetchMediaData)
        it.prefetchConfig?.let { prefetchConfig -> getPreferences().saveObject("prefetch_config_data", prefetchConfig) }
    }
}
