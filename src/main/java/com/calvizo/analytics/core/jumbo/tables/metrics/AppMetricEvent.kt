/*
 * Turns a named app metric into the key/value map for the "app_metric_events" table. Builder
 * gathers the fields and build() creates the event. eventMap() leaves out null or empty fields,
 * turns sub traces and gauges into nested maps, and adds timing keys in seconds that depend on the
 * event name. It then adds cache sizes and dark mode state from CalvizoAnalytics.callback.
 */
package com.calvizo.analytics.core.jumbo.tables.metrics

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent
import com.calvizo.base.utility.constants.ThreadType
import java.io.Serializable

class AppMetricEvent(
    val eventName: String,
    val screenId: String? = null,
    val duration: Float? = null,
    val curationDuration: Float? = null,
    val subTraces: Map<String, SubTraceData>? = null,
    val gaugeData: Map<String, Gauge>? = null,
    val metadata: Map<String, String>? = null,

) : BaseEvent(
    "app_metric_events",
) {

    /**
     * The callback values are read anew on each call, so two calls on one event can give different
     * cache sizes.
     */
    override fun eventMap(): Map<String, Any> = buildMap {
        put("event_name", eventName)
        screenId?.let {
            put("screen_id", it)
        }
        duration?.let {
            put("duration", it)
        }
        curationDuration?.let {
            // Divided by 1000 into a Float, so a curationDuration of 2500 gives 2.5.
            put("time_to_api_response_rendered", it / 1000F)
        }
        subTraces?.takeIf { it.isNotEmpty() }?.let {
            put("sub_traces", it.mapValues { entry -> entry.value.toEventMap() })
        }

        gaugeData?.takeIf { it.isNotEmpty() }?.let {
            put("gauge", it.mapValues { entry -> entry.value.toEventMap() })
        }

        metadata?.takeIf { it.isNotEmpty() }?.let {
            // Stored as the map's toString form, such as {URL=x}, not as a nested map.
            put("metadata", it.toString())
        }

        // Only these two names add derived keys; any other event name gets none.
        when (eventName) {
            "API_METRICS" -> {
                subTraces?.get("LATENCY")?.let {
                    // The Long duration is divided by 1000F, so 1200 gives 1.2.
                    put("time_to_api_response_reception", it.duration / 1000F)
                }

                subTraces?.get("RESPONSE_PARSING")?.let {
                    put("time_to_api_response_parsed", it.duration / 1000F)
                }

                // The payload size gauge also goes into sub_traces as an entry with zero duration,
                // its metadata set to the gauge value as text. getOrPut creates sub_traces when
                // none was put, but the entry is added only when the stored value is a mutable
                // map. The gauge also stays under "gauge".
                gaugeData?.get("RESPONSE_PAYLOAD_SIZE")?.let {
                    this.getOrPut("sub_traces") { mutableMapOf<String, Any>() }.apply {
                        if (this is MutableMap<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            (this as MutableMap<String, Map<String, Any>>)["RESPONSE_PAYLOAD_SIZE"] =
                                SubTraceData(
                                    duration = 0L,
                                    startThreadType = "",
                                    endThreadType = "",
                                    metadata = it.value.toString()
                                ).toEventMap()
                        }
                    }
                }
            }

            "PAGE_METRICS" -> {
                // The sub trace POST_CURATION_TO_SCREEN_RENDER fills time_to_page_initial_load,
                // and each key below likewise maps to a differently named output key.
                subTraces?.get("POST_CURATION_TO_SCREEN_RENDER")?.let {
                    put("time_to_page_initial_load", it.duration / 1000F)
                }

                subTraces?.get("PAGE_LOAD_TO_API_CALL")?.let {
                    put("time_to_page_first_layout", it.duration / 1000F)
                }

                subTraces?.get("PAGE_INIT_TO_PAGE_LOAD")?.let {
                    put("time_to_page_load", it.duration / 1000F)
                }
            }
        }

        // The URL also stays inside the metadata string; here it is copied into its own key.
        metadata?.get("URL")?.let {
            put("api_url", it)
        }

        put("image_cache_size_in_mbs", CalvizoAnalytics.callback.imageCacheSizeInMbs())
        put("video_cache_size_in_mbs", CalvizoAnalytics.callback.videoCacheSizeInMbs())
        put("lottie_cache_size_in_mbs", CalvizoAnalytics.callback.lottieCacheSizeInMbs())
        put("is_dark_mode_enabled", CalvizoAnalytics.callback.isDarkModeEnabled())
    }

    data class Builder(val eventName: String) {
        var screenId: String? = null
        var duration: Float? = null
        var curationDuration: Float? = null
        /**
         * build() hands this same instance to the event, so later changes through the builder show
         * in that event.
         */
        var subTraces: LinkedHashMap<String, SubTraceData> = LinkedHashMap()
        private var gaugeData: MutableMap<String, Gauge> = mutableMapOf()
        val metadata: LinkedHashMap<String, String> = LinkedHashMap()

        /**
         * Merges into the existing entries, and a repeated key takes the new value.
         */
        fun addMetadata(metadata: Map<String, String>) {
            this.metadata.putAll(metadata)
        }

        fun setGaugeData(gaugeData: Map<String, Gauge>) {
            // Replaces any earlier gauges with a copy, so later changes to the caller's map are
            // not seen.
            this.gaugeData = gaugeData.toMutableMap()
        }

        fun build() = AppMetricEvent(
            eventName = eventName,
            screenId = screenId,
            duration = duration,
            curationDuration = curationDuration,
            subTraces = subTraces,
            gaugeData = gaugeData,
            metadata = metadata
        )
    }

    companion object {
        fun create(eventName: String) = Builder(eventName)
    }

    data class SubTraceData(
        val duration: Long,
        @ThreadType val startThreadType: String,
        @ThreadType val endThreadType: String,
        val metadata: String? = null,
    ) : Serializable {
        /**
         * Leaves out metadata when it is null, so the nested map has three or four keys.
         */
        fun toEventMap(): Map<String, Any> = buildMap {
            put("duration", duration)
            put("start_thread_type", startThreadType)
            put("end_thread_type", endThreadType)
            metadata?.let {
                put("metadata", it)
            }
        }
    }

    data class Gauge(
        val value: Number,
        val unit: String,
        val metadata: String? = null,
    ) : Serializable {
        fun toEventMap(): Map<String, Any> = buildMap {
            put("value", value)
            put("unit", unit)
            metadata?.let {
                put("metadata", it)
            }
        }
    }
}
