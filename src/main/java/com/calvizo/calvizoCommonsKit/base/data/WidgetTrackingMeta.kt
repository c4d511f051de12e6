/*
 * Groups Gson-mapped tracking data for one parent widget and its child widgets.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import java.io.Serializable

/**
 * Both the child list and each of its entries may be null.
 */
data class WidgetTrackingMeta(
    @SerializedName("parent_tracking")
    @Expose
    val parentWidgetTrackingMeta: BaseTrackingData? = null,
    @SerializedName("child_tracking")
    @Expose
    val childWidgetsTrackingMeta: List<BaseTrackingData?>? = null
): Serializable
