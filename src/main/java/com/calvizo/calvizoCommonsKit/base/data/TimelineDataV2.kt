/*
 * Wraps a nullable list of timeline snippet items that Gson reads from the
 * order_status_timeline_data JSON key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimelineDataV2(
    @SerializedName("order_status_timeline_data")
    @Expose
    val orderStatusTimelineData: List<CrystalSnippetItemsData>?
): Serializable
