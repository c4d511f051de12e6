/*
 * Defines the shared shape of an analytics event: each subclass names a table and supplies its own
 * fields through eventMap. toMap builds the final map by layering the collected details first and
 * the event fields last.
 */
package com.calvizo.analytics.core.jumbo.tables.base

import com.calvizo.analytics.core.helper.DetailsCollector
import com.calvizo.analytics.core.models.AppDetails
import org.json.JSONException
import java.io.Serializable

abstract class BaseEvent(val tableName: String) : Serializable {
    /**
     * Null unless a subclass overrides it.
     */
    open val apiUrl: String?
        get() = null

    @Throws(JSONException::class)
    abstract fun eventMap(): Map<String, Any?>

    /**
     * Merges the collected app, device, network and memory details with this event's own fields.
     * Each details map is added both flattened and under its own key.
     */
    @Throws(JSONException::class)
    fun toMap(): Map<String, Any?> {
        return buildMap<String, Any?> {
            val details: AppDetails? = DetailsCollector.lazyDetails.value
            // The !! throws if lazyDetails yields null, whereas device, network and memory details
            // are simply skipped when null.
            val appAsMap = details!!.toEventMap()
            putAll(appAsMap)
            put("app_details", appAsMap)
            DetailsCollector.collectDeviceDetails()?.toEventMap()?.let {
                putAll(it)
                put("device_details", it)
            }

            DetailsCollector.collectNetworkDetails()?.toEventMap()?.let {
                putAll(it)
                put("network_details", it)
            }

            DetailsCollector.collectMemoryDetails()?.toEventMap()?.let {
                putAll(it)
                put("memory_details", it)
            }

            // Put last, so an event key equal to a flattened detail key overwrites that detail
            // value.
            val eMap = eventMap()
            putAll(eMap)
        }
    }
}
