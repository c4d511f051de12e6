/*
 * Sets up the analytics library for the host app. A perf block labelled ANALYTICS_LIB initialises
 * the delivery library, gives analytics state the application and host version data, and installs
 * a default routing config for each of three events. After that block, the step starts the remote
 * config fetch, sets the init model from a remote-config cache expiry and the advertising id, and
 * registers the JUMBO property mapper. State and defaults are set before the fetch starts.
 */
package com.calvizo.consumerappsdk

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.analytics.client.jumbo.JumboAdditionalPropertiesProvider
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsHostAppConstants
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitModel
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigFetcher
import com.daldelia.blinkitanalytics.networking.EventConfig
import com.daldelia.blinkitanalytics.networking.IntegrationConfig
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.init.QuickDeliveryLib

internal fun BaseConsumerApplication.initAnalyticsLibStep() {
    // Only the setup inside this block is grouped under ANALYTICS_LIB. The fetch, init model and
    // mapper registration below run after it, outside the block.
    perf("ANALYTICS_LIB") {
        // The library is initialised before the next call reads its application. initUserDataStep
        // calls init() too.
        QuickDeliveryLib.init()
        // The third argument is QuickDeliveryLib itself. In the default config set next, AppLaunch
        // routes to JUMBO with the lists bistro_impression_events and bistro_click_events, while
        // CLEVERTAP, FIREBASE and APPSFLYER map to a null IntegrationConfig.
        AnalyticsState.init(
            QuickDeliveryLib.getApplication(),
            AnalyticsHostAppConstants(
                HostAppUtils.getVersionName(),
                HostAppUtils.hostAppConstants.appFlavor,
                HostAppUtils.hostAppConstants.versionCode
            ),
            QuickDeliveryLib
        )
        // Used only while no config has been fetched yet
        AnalyticsManager.setDefaultConfig(
            AnalyticsConfig(
                hashMapOf(
                    AnalyticsEvent.AppLaunch.event to EventConfig(
                        hashMapOf(
                            "JUMBO" to IntegrationConfig(listOf("bistro_impression_events", "bistro_click_events")),
                            "CLEVERTAP" to null,
                            "FIREBASE" to null,
                            "APPSFLYER" to null
                        )
                    ),
                    AnalyticsEvent.AppLaunchTraits.event to EventConfig(
                        hashMapOf(
                            "JUMBO" to IntegrationConfig(listOf("bistro_click_events")),
                            "FIREBASE" to null
                        )
                    ),
                    ScreenEventName.Homepage.event to EventConfig(
                        hashMapOf(
                            "JUMBO" to IntegrationConfig(listOf("bistro_click_events")),
                            "CLEVERTAP" to null,
                            "FIREBASE" to null
                        )
                    )
                )
            )
        )
    }
    // The analytics dependents run after the default config is set, so events sent before the
    // fetched config arrives use those defaults: analyticsAndDependentsBlock runs that suspend step
    // right after this one.
    // Until this fetch returns, only the three default events have integration routing.
    AnalyticsConfigFetcher.retrieveAnalyticsConfig()
    // Cache expiry is read as a Long from the analytics_config_cache_expiry_millis remote-config
    // key. An id equal to "-NA-" is passed as null, so the model never holds that placeholder.
    AnalyticsState.setInitModel(
        AnalyticsInitModel(
            RemoteConfigUtils.remoteConfig.getLong("analytics_config_cache_expiry_millis"),
            // "-NA-" marks an unavailable advertising id
            DeviceInfo.getAdvId().takeIf { it != "-NA-" }
        )
    )
    // Only JUMBO gets an additional-properties provider. The other integrations named in the
    // defaults get no mapper here.
    AnalyticsManager.addMappers(
        mapOf("JUMBO" to JumboAdditionalPropertiesProvider())
    )
}
