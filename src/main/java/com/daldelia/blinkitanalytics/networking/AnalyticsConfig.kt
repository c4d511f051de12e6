/*
 * Gson-mapped per-event settings, with a lookup of one event's integration configs.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnalyticsConfig(
    @Expose
    @SerializedName("events")
    val events: Map<String, EventConfig>? = null,
) : Serializable {
    /**
     * Null when events, the named event or its integrations are absent.
     */
    fun getIntegrations(eventName: String): Map<String, IntegrationConfig?>? {
        val eventConfig = events?.get(eventName)
        return eventConfig?.integrations
    }
}
