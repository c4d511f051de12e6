package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tracking maps of a widget or snippet: widget meta, impression and click events, entry source
 * and common attributes. Map values may be null, as the backend and the transformers send them.
 * The maps after gestureMap are the other names the transformers give these maps (see init).
 */
data class BaseTrackingData(
    @SerializedName("widget_meta")
    @Expose
    var widgetMeta: HashMap<String, Any?>? = null,

    @SerializedName("impression_map")
    @Expose
    var impressionMap: HashMap<String, Any?>? = null,

    @SerializedName("delayed_impression_data")
    @Expose
    var delayedImpressionData: DelayedImpressionTrackingData? = null,

    @SerializedName("click_map")
    @Expose
    var clickMap: HashMap<String, Any?>? = null,

    @SerializedName("entry_source_map")
    @Expose
    var entrySourceMap: HashMap<String, Any?>? = null,

    @SerializedName("common_attributes")
    @Expose
    var commonAttributes: HashMap<String, Any?>? = null,

    @SerializedName("interactions_map")
    @Expose
    var interactionsMap: HashMap<String, HashMap<String, Any>>? = null,

    @SerializedName("gesture_map")
    @Expose
    var gestureMap: HashMap<String, HashMap<String, Any>>? = null,

    @SerializedName("meta_data")
    @Expose
    val metaData: Map<String, Any?>? = null,

    @SerializedName("action_identifiers")
    @Expose
    val actionIdentifiers: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("click_tracking_data")
    @Expose
    val clickTrackingData: Map<String, Any?>? = null,

    @SerializedName("item_click_tracking_data")
    @Expose
    val itemClickTrackingData: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("impression_map_params")
    @Expose
    val impressionMapParams: Map<String, Any?>? = null,

    @SerializedName("extra_data")
    @Expose
    val extraData: Map<String, Any?>? = null,

    @SerializedName("event_based_categorised_meta")
    @Expose
    val eventBasedCategorisedMeta: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("custom_data")
    @Expose
    val customData: Map<String, Any?>? = null,

    @SerializedName("cart_data")
    @Expose
    val cartData: Map<String, Any?>? = null,

    @SerializedName("list_data")
    @Expose
    val listData: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("button_meta")
    @Expose
    val buttonMeta: Map<String, Any?>? = null,

    @SerializedName("misc")
    @Expose
    val misc: Map<String, Any?>? = null,

    @SerializedName("color_data")
    @Expose
    val colorData: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("generic_tracking_data")
    @Expose
    val genericTrackingData: Map<String, Any?>? = null,

    @SerializedName("attribute")
    @Expose
    val attribute: Map<String, Any?>? = null,

    @SerializedName("view_tracking_data")
    @Expose
    val viewTrackingData: Map<String, Any?>? = null,

    @SerializedName("extra_params")
    @Expose
    val extraParams: Map<String, Any?>? = null,

    @SerializedName("widget_data")
    @Expose
    val widgetData: Map<String, Any?>? = null,

    @SerializedName("item_data")
    @Expose
    val itemData: Map<String, Any?>? = null,

    @SerializedName("on_click_tracking_events")
    @Expose
    val onClickTrackingEvents: Map<String, Map<String, Any?>?>? = null,

    @SerializedName("common_payload")
    @Expose
    val commonPayload: Map<String, Any?>? = null,

    @SerializedName("impression_payload")
    @Expose
    val impressionPayload: Map<String, Any?>? = null,

    @SerializedName("click_payload")
    @Expose
    val clickPayload: Map<String, Any?>? = null,

    @SerializedName("event_names")
    @Expose
    val eventNames: Map<String, Any?>? = null,

    @SerializedName("view_tracking_data_with_event_name")
    @Expose
    val viewTrackingDataWithEventName: Map<String, Any?>? = null,

    @SerializedName("common_tracking_data_with_event_name")
    @Expose
    val commonTrackingDataWithEventName: Map<String, Any?>? = null,

    @SerializedName("meta_info")
    @Expose
    val metaInfo: Map<String, Any?>? = null
) : Serializable {

    /*
     * The transformers name their maps in several ways; each named map is folded into the map that
     * the trackers read, so its entries reach the event payload the way the main maps' entries do.
     * A map passed under its main name keeps its entries: a folded map only adds the keys it lacks,
     * in the order the parameters stand. Gson leaves all of them null here and fills the fields
     * after, so a parsed payload is not folded twice.
     */
    init {
        widgetMeta = widgetMeta.withEntriesOf(widgetData)
        impressionMap = impressionMap.withEntriesOf(
            impressionMapParams,
            genericTrackingData,
            viewTrackingData,
            itemData,
            impressionPayload,
            viewTrackingDataWithEventName
        )
        clickMap = clickMap.withEntriesOf(clickTrackingData, extraParams, clickPayload, metaInfo)
        commonAttributes = commonAttributes.withEntriesOf(
            metaData,
            extraData,
            cartData,
            buttonMeta,
            misc,
            attribute,
            commonPayload
        )
        interactionsMap = interactionsMap.withInteractionsOf(
            actionIdentifiers,
            itemClickTrackingData,
            eventBasedCategorisedMeta,
            customData,
            listData,
            colorData,
            onClickTrackingEvents,
            eventNames,
            commonTrackingDataWithEventName
        )
    }

    /**
     * This map with the keys of the given maps that it lacks; the same map when none is given, a
     * new one otherwise, so a map the caller passed is not changed.
     */
    private fun HashMap<String, Any?>?.withEntriesOf(
        vararg extras: Map<String, Any?>?
    ): HashMap<String, Any?>? {
        if (extras.all { it.isNullOrEmpty() }) return this
        val merged = HashMap<String, Any?>()
        this?.let { merged.putAll(it) }
        extras.forEach { extra ->
            extra?.forEach { (key, value) ->
                if (!merged.containsKey(key)) merged[key] = value
            }
        }
        return merged
    }

    /**
     * The interactions map (event maps keyed by action or click source) with the entries of the
     * given maps whose key it lacks. Only map values are taken, without their null entries, as the
     * interactions map holds them.
     */
    private fun HashMap<String, HashMap<String, Any>>?.withInteractionsOf(
        vararg extras: Map<String, Any?>?
    ): HashMap<String, HashMap<String, Any>>? {
        if (extras.all { it.isNullOrEmpty() }) return this
        val merged = HashMap<String, HashMap<String, Any>>()
        this?.let { merged.putAll(it) }
        extras.forEach { extra ->
            extra?.forEach { (source, event) ->
                if (event is Map<*, *> && !merged.containsKey(source)) {
                    val eventMap = HashMap<String, Any>()
                    event.forEach { (key, value) ->
                        if (key is String && value != null) eventMap[key] = value
                    }
                    merged[source] = eventMap
                }
            }
        }
        return merged
    }

    /**
     * All three fields stay null when the payload omits them, so callers must choose their own
     * default delay and visibility threshold.
     */
    data class DelayedImpressionTrackingData(
        @SerializedName("tracking_map")
        @Expose
        val trackingMap: Map<String, Any>? = null,
        @SerializedName("delay")
        @Expose
        val delay: Long? = null,
        @SerializedName("min_visible_percentage")
        @Expose
        val minVisiblePercentage: Int? = null
    ) : Serializable
}
