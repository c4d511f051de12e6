package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped tracking payload. The map fields hold arbitrary values (null among them, as the
 * backend sends them, like [com.daldelia.blinkitanalytics.base.BaseTrackingData]), so they survive Java
 * serialization only if those values are serializable. The var fields can be replaced after
 * parsing.
 */
data class Tracking(
    @SerializedName("widget_meta") @Expose var widgetMeta: WidgetMeta? = null,
    @SerializedName("child_tracking_map") @Expose val childTrackingMap: HashMap<String, HashMap<String, Any>>? = null,
    @SerializedName("impression_map") @Expose var impressionMap: HashMap<String, Any?>? = null,
    @SerializedName("click_map") @Expose var clickMap: HashMap<String, Any?>? = null,
    @SerializedName("entry_source_map") @Expose var entrySourceMap: HashMap<String, Any?>? = null,
    @SerializedName("common_attributes") @Expose var commonAttributes: HashMap<String, Any?>? = null,
    @SerializedName("interactions_map") @Expose val interactionsMap: HashMap<String, HashMap<String, Any>>? = null
): Serializable
