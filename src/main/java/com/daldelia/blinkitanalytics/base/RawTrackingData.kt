/*
 * Holds three Gson-mapped tracking maps, widget meta, entry source and common attributes, under
 * the same JSON names as BaseTrackingData but with values declared non-null.
 */
package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RawTrackingData(
        @SerializedName("widget_meta")
        @Expose
        var widgetMeta: HashMap<String, Any>? = null,

        @SerializedName("entry_source_map")
        @Expose
        var entrySourceMap: HashMap<String, Any>? = null,

        @SerializedName("common_attributes")
        @Expose
        var commonAttributes: HashMap<String, Any>? = null)
