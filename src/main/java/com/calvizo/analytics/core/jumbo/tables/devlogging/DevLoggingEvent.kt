package com.calvizo.analytics.core.jumbo.tables.devlogging

import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent

class DevLoggingEvent(
    val eventType: String,
    val errorDescription: String? = null,
    val screenSource: String? = null,
    val metadata: Map<String, String>? = null,
) : BaseEvent("dev_logging_events") {


    override fun eventMap(): Map<String, Any?> {

        return buildMap<String, Any?> {
            // Every dev log shares one fixed event name; the given eventType only lands under
            // "log_event_type".
            put("event_name", "DEBUG_EVENTS")
            put("log_event_type", eventType)
            metadata?.let {
                // An empty metadata map is dropped, matching the null case.
                if (it.isNotEmpty()) {
                    put("metadata", it)
                }
            }
            errorDescription?.let {
                put("error_description", it)
            }
            screenSource?.let {
                put("screen_source", it)
            }
        }
    }


    // Equality and toString only take the event type into account.
    data class Builder(
        val eventType: String,
    ) {
        var errorDescription: String? = null
        var screenSource: String? = null
        /**
         * Builder callers fill this map in place; build hands the same instance to the event, so
         * later additions change what the event writes.
         */
        val metadata = LinkedHashMap<String, String>()

        /** Sets the error description and returns this builder, for chained calls. */
        fun errorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }

        /** Sets the screen source and returns this builder, for chained calls. */
        fun screenSource(screenSource: String?) = apply { this.screenSource = screenSource }

        /** Adds every entry of [entries] to the metadata and returns this builder. */
        fun metadata(entries: Map<String, String>) = apply { metadata.putAll(entries) }

        companion object {
            /** Same as [DevLoggingEvent.createBuilder]. */
            @JvmStatic
            fun create(eventType: String) = Builder(eventType)
        }

        fun build() = DevLoggingEvent(
            eventType,
            errorDescription,
            screenSource,
            metadata,
        )
    }

    companion object EventFactory {
        fun createBuilder(eventType: String) = Builder(eventType)

        /** Same as [createBuilder]. */
        @JvmStatic
        fun newBuilder(eventType: String) = Builder(eventType)
    }


}
