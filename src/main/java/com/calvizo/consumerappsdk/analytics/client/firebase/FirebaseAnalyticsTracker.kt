/*
 * Sends SDK analytics events to Firebase through CalvizoAnalytics. initialize must run before
 * trackTableEvent, since it creates the FirebaseEventMapper that trackTableEvent reads; it also
 * records the installed apps and the build flavor as extra info, and onReady later adds the user
 * id. trackEvent sends only a normalized name. trackTableEvent renames the event and its keys
 * through the mapper, and builds a parameter bundle only for product add and view events.
 */
package com.calvizo.consumerappsdk.analytics.client.firebase

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.utils.SupportedAppsHelper
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import java.util.Locale

class FirebaseAnalyticsTracker(applicationContext: Context) : EventClient(applicationContext) {

    // region `public` functions ----------------------------------------------------

    override fun getClientName(): String = "FIREBASE"

    /**
     * firebaseEventCreator is assigned only here, so trackTableEvent called before this throws
     * UninitializedPropertyAccessException.
     */
    override fun initialize(applicationContext: Context) {
        firebaseEventCreator = FirebaseEventMapper()
        val installedAppNames: List<String?> =
            SupportedAppsHelper.getInstalledAppNames()
        val extraProperties = Bundle()
        // Installed apps go out as one comma-joined string, so apps A and B become "A,B"; a null
        // entry is written as "null".
        extraProperties.putString("app_installed", installedAppNames.joinToString(","))
        extraProperties.putString(
            "flavor",
            HostAppUtils.hostAppConstants.appFlavor
        )
        CalvizoAnalytics.getFirebase().setOtherInfo(extraProperties)
    }

    override fun onReady() {
        val extraProperties = Bundle()
        extraProperties.putString("user_id", AnalyticsIdentity.userAttributes.userDetails.userId)
        CalvizoAnalytics.getFirebase().setOtherInfo(extraProperties)
    }

    override fun trackEvent(payload: EventPayload) {
        // Track as regular event
        val eventName = payload.name.lowercase(Locale.getDefault()).replace(" ", "_")
        CalvizoAnalytics.getFirebase().trackEvent(eventName, null)
    }

    override fun trackTableEvent(payload: EventPayload) {
        // Mapped events get their Firebase name, so "Product Added" becomes "add_to_cart"; any
        // other event falls back to the same normalized form that trackEvent uses.
        var eventNames = firebaseEventCreator.eventNames.get(payload.name)
        if (eventNames == null) {
            eventNames = payload.name.lowercase(Locale.getDefault()).replace(" ", "_")
        }

        // Stays null unless the event is a product add or view that carries properties, so every
        // other event is sent without parameters.
        var properties: Bundle? = null

        val eventName = payload.name
        val eventProperties = payload.properties

        if (eventProperties != null) {
            val parameterNames = firebaseEventCreator.parameterNames
            // keep only known parameters, renamed to their Firebase names
            val mappedProperties: HashMap<String, Any?> =
                eventProperties
                    .filterKeys { key -> parameterNames.containsKey(key) }
                    .mapNotNull { entry ->
                        val newKey = parameterNames.get(entry.key)
                        // Null values survive and only unmapped keys are dropped, so {"product_id"
                        // to 42, "color" to "red"} becomes {"item_id" to 42}.
                        if (newKey != null) Pair(newKey, entry.value) else null
                    }
                    .toMap(HashMap())

            // override item info from extra fields
            if ("Product Added" == eventName ||
                "Product Viewed" == eventName
            ) {
                // product_id already maps to item_id, so the child widget id fills in only when
                // product_id is absent or null; item_name works the same way with name.
                if (mappedProperties.get("item_id") == null) {
                    mappedProperties.put("item_id", eventProperties.get("child_widget_id"))
                }

                if (mappedProperties.get("item_name") == null) {
                    mappedProperties.put("item_name", eventProperties.get("child_widget_title"))
                }
            }

            if ("Product Added" == eventName || "Product Viewed" == eventName) {
                properties = Bundle()
                if (eventProperties.get("currency") != null) {
                    properties.putString("currency", eventProperties.get("currency").toString())
                }

                // All mapped properties go into a single item bundle; a value that is not an Int,
                // Long, Double, Float or String, null included, is left out.
                val items = Bundle()
                mappedProperties.entries.forEach { entry ->
                    val value = entry.value
                    if (value is Int) {
                        items.putInt(entry.key, (value as Int?)!!)
                    } else if (value is Long) {
                        items.putLong(entry.key, (value as Long?)!!)
                    } else if (value is Double) {
                        items.putDouble(entry.key, (value as Double?)!!)
                    } else if (value is Float) {
                        items.putFloat(entry.key, (value as Float?)!!)
                    } else if (value is String) {
                        items.putString(entry.key, value)
                    }
                }

                properties.putParcelableArray("items", arrayOf<Parcelable>(items))
                properties.putDouble("value", toDoubleOrZero(eventProperties.get("price")))
            }
        }

        CalvizoAnalytics.getFirebase().trackEvent(eventNames, properties)
    }

    // endregion

    // region `var` & `val` --------------------------------------------------------------

    lateinit var firebaseEventCreator: FirebaseEventMapper

    // endregion
}
