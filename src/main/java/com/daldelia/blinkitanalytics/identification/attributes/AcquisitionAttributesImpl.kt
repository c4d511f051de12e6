/*
 * Holds the app's install acquisition data and flattens it into the map that goes under the key
 * "Acquisition Properties".
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.AcquisitionModel

class AcquisitionAttributesImpl : BaseAnalyticsAttributes() {

    /**
     * Each field starts as "#-NA" until real values are set, and assigning a new model here
     * notifies no callbacks.
     */
    var acquisitionData = AcquisitionModel(
        source = "#-NA",
        campaign = "#-NA",
        medium = "#-NA",
        referrer = "#-NA"
    )
    private val label = "Acquisition Properties"
    /** The name this group of attributes goes under in an event's extras. */
    val key: String
        get() = label

    /**
     * Returns a new map on each call, copying the four fields under install_ keys.
     */
    fun buildAcquisitionMap() = HashMap<String, Any?>().apply {
        put("install_source", acquisitionData.source)
        put("install_campaign", acquisitionData.campaign)
        put("install_medium", acquisitionData.medium)
        put("install_referrer", acquisitionData.referrer)
    }
}
