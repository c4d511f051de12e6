/*
 * Describes a deeplink analytics event stored under the deeplink_events table. Callers either pass
 * the constructor's named arguments or fill a Builder through its chained setters and call build,
 * which hands every field to the constructor in order. eventMap turns the event into snake_case
 * keys, always including event_name and adding each other field only when it is non-null.
 * BaseEvent.toMap then merges that map over the collected details.
 */
package com.calvizo.analytics.core.jumbo.tables.deeplink

import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent

/**
 * Only eventName is required; every other field defaults to null and is then left out of eventMap.
 */
class DeeplinkEvent(
    val eventName: String,
    val sourceDeeplink: String? = null,
    val deeplink: String? = null,
    val sourceName: String? = null,
    val deeplinkType: String? = null,
    val mode: String? = null,
    val trackingId: String? = null,
    val referrer: String? = null,
    val utmSource: String? = null,
    val utmCampaign: String? = null,
    val utmMedium: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null,
    val error: String? = null,
    val metadata: String? = null,
) : BaseEvent(
    "deeplink_events"
) {

    /**
     * Example: eventName "open" with only utmSource "mail" set yields {event_name=open,
     * utm_source=mail}, in the insertion order kept by buildMap.
     */
    override fun eventMap(): Map<String, Any?> {

        return buildMap<String, Any?> {
            put("event_name", eventName)
            // The let blocks skip only null, so an empty string is still put as a key with an
            // empty value.
            sourceDeeplink?.let {
                put("source_deeplink", it)
            }
            deeplink?.let {
                put("deeplink", it)
            }
            sourceName?.let {
                put("source_name", it)
            }
            deeplinkType?.let {
                put("deeplink_type", it)
            }
            mode?.let {
                put("mode", it)
            }
            referrer?.let {
                put("referrer", it)
            }
            utmSource?.let {
                put("utm_source", it)
            }
            utmCampaign?.let {
                put("utm_campaign", it)
            }
            utmMedium?.let {
                put("utm_medium", it)
            }
            utmTerm?.let {
                put("utm_term", it)
            }
            utmContent?.let {
                put("utm_content", it)
            }
            // tracking_id is inserted after the utm keys, so its map position differs from its
            // constructor position.
            trackingId?.let {
                put("tracking_id", it)
            }
            error?.let {
                put("error", it)
            }
            metadata?.let {
                put("metadata", it)
            }
        }
    }


    // Equality and toString only take the event name into account.
    data class Builder(
        val eventName: String,
    ) {
        /**
         * Every field starts null, so any setter never called keeps its key out of the built
         * event's map.
         */
        var sourceDeeplink: String? = null
        var deeplink: String? = null
        var sourceName: String? = null
        var deeplinkType: String? = null
        var mode: String? = null
        var trackingId: String? = null
        var referrer: String? = null
        var utmSource: String? = null
        var utmCampaign: String? = null
        var utmMedium: String? = null
        var utmTerm: String? = null
        var utmContent: String? = null
        var error: String? = null
        var metadata: String? = null

        /** Fluent setters: each sets its field and returns this builder. */
        fun sourceDeeplink(sourceDeeplink: String?) = apply { this.sourceDeeplink = sourceDeeplink }
        fun deeplink(deeplink: String?) = apply { this.deeplink = deeplink }
        fun sourceName(sourceName: String?) = apply { this.sourceName = sourceName }
        fun deeplinkType(deeplinkType: String?) = apply { this.deeplinkType = deeplinkType }
        fun mode(mode: String?) = apply { this.mode = mode }
        fun trackingId(trackingId: String?) = apply { this.trackingId = trackingId }
        fun referrer(referrer: String?) = apply { this.referrer = referrer }
        fun utmSource(utmSource: String?) = apply { this.utmSource = utmSource }
        fun utmCampaign(utmCampaign: String?) = apply { this.utmCampaign = utmCampaign }
        fun utmMedium(utmMedium: String?) = apply { this.utmMedium = utmMedium }
        fun utmTerm(utmTerm: String?) = apply { this.utmTerm = utmTerm }
        fun utmContent(utmContent: String?) = apply { this.utmContent = utmContent }
        fun error(error: String?) = apply { this.error = error }
        fun metadata(metadata: String?) = apply { this.metadata = metadata }

        /**
         * Arguments are positional and must follow the constructor's order; swapping two String
         * fields would still compile but attach values to the wrong keys.
         */
        fun build() = DeeplinkEvent(
            eventName,
            sourceDeeplink,
            deeplink,
            sourceName,
            deeplinkType,
            mode,
            trackingId,
            referrer,
            utmSource,
            utmCampaign,
            utmMedium,
            utmTerm,
            utmContent,
            error,
            metadata,
        )
    }

    /**
     * Declares no members; extension functions can still be written against
     * DeeplinkEvent.Companion.
     */
    companion object


}
