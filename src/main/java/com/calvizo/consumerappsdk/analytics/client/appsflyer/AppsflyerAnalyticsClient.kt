/*
 * Sends analytics to AppsFlyer through the AppsFlyerTracker wrapper. initialize installs the SDK
 * instance, starts it with the key from the host callback, and then stops or restarts tracking
 * based on a stored international-user flag; it also saves the AppsFlyer id. onReady then sets the
 * custom user id. Plain events are logged by name only. Table events go through
 * AppsflyerEventMapper and are dropped when their name has no mapping.
 */
package com.calvizo.consumerappsdk.analytics.client.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.appsflyer.AppsFlyerTracker
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity

class AppsflyerAnalyticsClient(applicationContext: Context) : EventClient(applicationContext) {

    /**
     * Created on the first table event and reused after that; its name maps are filled once, in
     * its init.
     */
    private val eventMapper by lazy { AppsflyerEventMapper() }

    override fun onReady() {
        val userId = AnalyticsIdentity.userAttributes.userDetails.userId

        AppsFlyerTracker.setCustomUserId(userId)
    }

    override fun initialize(applicationContext: Context) {
        // Set before any other tracker call in this method.
        AppsFlyerTracker.setInstance((AppsFlyerLib.getInstance()))
        ConsumerAppSdkInit.getCallback()
            .secretsCallback.apply {
                AppsFlyerTracker.init(this.getAppsflyerKey(), null)
            }

        // Only the exact text "true" counts, because toBooleanStrictOrNull is strict. An empty or
        // unrecognised value takes the restart branch.
        if (PreferencesManager.getInstance()
                .getString(
                    "is_international_user",
                    ""
                ).toBooleanStrictOrNull() == true
        ) {
            AppsFlyerTracker.stopTracking(true)
        } else {
            AppsFlyerTracker.restart()
        }

        if (HostAppUtils.isDevFlavor()) {
            AppsFlyerTracker.enableDebugLogs()
        }

        // Overwrites the stored id on every initialize, after tracking has been stopped or
        // restarted.
        PreferencesManager.getInstance().putString(
            "appsflyer_app_instance_id",
            AppsFlyerTracker.getAppsFlyerId()
        )
    }

    override fun trackEvent(payload: EventPayload) {
        // Only the name is sent; the payload properties are not forwarded.
        AppsFlyerTracker.logEvent(payload.name, null)
    }

    override fun trackTableEvent(payload: EventPayload) {
        val name = payload.name
        // Null for a name with no mapping, and then nothing is logged. For example, "Product
        // Added" maps to "af_add_to_cart".
        val eventName: String? = eventMapper.eventNameMap[name]

        eventName?.let {
            // Passes the canonical name, not the mapped one, because mapParamNames switches on
            // canonical names.
            val properties = eventMapper.mapParamNames(name, payload.properties)

            AppsFlyerTracker.logEvent(it, properties)
        }
    }

    override fun getClientName(): String = "APPSFLYER"
}
