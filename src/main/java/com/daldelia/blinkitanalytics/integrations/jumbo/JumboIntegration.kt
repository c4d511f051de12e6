/*
 * Sends analytics events to Jumbo as one tracked event per table name, each enriched with a traits
 * map merged from the attributes in AnalyticsIdentity. initialize should run first, because it
 * creates the anonymousId placed in every traits map. onReady then sends an identify event to the
 * bistro_identify_events table. trackEvent and trackTableEvent both go through sendEvent, and
 * getTraits is rebuilt for every table on every call.
 */
package com.daldelia.blinkitanalytics.integrations.jumbo

import android.content.Context
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.library.zomato.jumbo2.Jumbo
import java.util.HashMap
import java.util.TimeZone
import java.util.UUID

class JumboIntegration(applicationContext: Context) : EventClient(applicationContext) {
    /**
     * Stays null until initialize runs, and getTraits still stores it under anonymousId as a null
     * value.
     */
    var anonymousId: String? = null
    override fun getClientName() = "JUMBO"

    override fun onReady() {
        // Host callbacks are resolved here; their values are not used
        (AnalyticsState.callback as QuickDeliveryLib).calvizoAnalyticsLibCallback
        QuickDeliveryLib.quickDeliverySDKCallback
        ConsumerAppSdkInit.callback.analyticsCallback
        // Properties are null, so the event carries only its name, timezone and traits.
        sendEvent("identify", null, listOf("bistro_identify_events"))
    }

    override fun initialize(applicationContext: Context) {
        anonymousId = UUID.randomUUID().toString()
    }

    override fun trackEvent(payload: EventPayload) {
        sendEvent(payload.name, payload.properties, payload.tableNames)
    }

    override fun trackTableEvent(payload: EventPayload) {
        sendEvent(payload.name, payload.properties, payload.tableNames)
    }

    /**
     * Sources are merged in order, so a later one overwrites an earlier one on a shared key. The
     * order is frontend, session, cached backend, acquisition, then anonymousId, userId and
     * device_uuid, then feature flags. For example, a city value in the session map replaces the
     * frontend city.
     */
    fun getTraits(): HashMap<String, Any?> {
        val traits = hashMapOf<String, Any?>()

        // Null values are dropped, so a null in a later map never erases an earlier non-null
        // value.
        traits.putAll(AnalyticsIdentity.frontendAttributes.buildFrontendMap().filterValues { it != null })

        traits.putAll(AnalyticsIdentity.sessionAttributes.buildSessionMap().filterValues { it != null })

        AnalyticsIdentity.backendAttributes.attributes?.let { cached ->
            traits.putAll(cached.filterValues { it != null })
        }

        traits.putAll(AnalyticsIdentity.acquisitionAttributes.buildAcquisitionMap().filterValues { it != null })

        traits["anonymousId"] = anonymousId

        val userModel = AnalyticsIdentity.userAttributes.userDetails
        val userId = userModel.userId
        // Added only when non-null, so a userId key from an earlier map then stays in place.
        if (userId != null) traits["userId"] = userId
        traits["device_uuid"] = userModel.getAndroidId()

        (AnalyticsState.callback as QuickDeliveryLib).calvizoAnalyticsLibCallback
        val featureTraits = buildMap<String, Any> {
            QuickDeliveryLib.quickDeliverySDKCallback
            ConsumerAppSdkInit.callback.featuresCallback
            // Read from the default preferences store, and false when the flag was never saved.
            put(
                "is_veg_mode_enabled",
                PreferencesManager.getPreferences(PreferencesManager.defaultStore)
                    .getBoolean("is_veg_mode_enabled", false)
            )
        }.ifEmpty { null }
        if (featureTraits != null) traits.putAll(featureTraits)

        return traits
    }

    fun sendEvent(
        event: String?,
        properties: Map<String, Any?>?,
        tableNames: List<String>?
    ) {
        // An empty list sends nothing.
        if (tableNames != null)
            for (tableName: String in tableNames) {
                // This table keeps properties and traits as nested maps. Every other table gets
                // one flat map in which properties and then traits are applied after event_name
                // and timezone. A trait with the same key as a property, or as event_name,
                // therefore wins.
                if (tableName.contentEquals("calvizo_app_events")) {
                    val eventObj = hashMapOf<String, Any?>()
                    eventObj["event_name"] = event
                    eventObj["properties"] = properties
                    // The device's default time zone ID, such as Europe/Berlin.
                    eventObj["timezone"] = TimeZone.getDefault().id
                    eventObj["traits"] = getTraits()
                    Jumbo.trackParams("calvizo_app_events", null, eventObj)
                } else {
                    val eventObj = hashMapOf<String, Any?>()
                    eventObj["event_name"] = event
                    eventObj["timezone"] = TimeZone.getDefault().id
                    eventObj.putAll(properties ?: HashMap<String, Any?>())
                    eventObj.putAll(getTraits())
                    Jumbo.trackParams(tableName, null, eventObj)
                }
            } else {
            // Without table names the event is not sent; only the host callbacks are resolved
            (AnalyticsState.callback as QuickDeliveryLib).calvizoAnalyticsLibCallback
            QuickDeliveryLib.quickDeliverySDKCallback
            ConsumerAppSdkInit.callback.analyticsCallback
        }
    }

    companion object
}
