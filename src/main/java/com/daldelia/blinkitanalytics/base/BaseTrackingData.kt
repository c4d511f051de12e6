package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tracking maps of a widget or snippet: widget meta, impression and click events, entry source
 * and common attributes. Map values may be null, as the backend and the transformers send them.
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
    var gestureMap: HashMap<String, HashMap<String, Any>>? = null
) : Serializable {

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
