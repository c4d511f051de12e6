/*
 * Holds one filter header entry that Gson builds from JSON: a title, the ids of the filters it
 * groups, selection and bottom-button flags, and tracking lists. It implements TrackingSource for
 * the tracking code and is Serializable.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import java.io.Serializable

data class HeaderItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose
    @SerializedName("filter_ids")
    val filterIds: List<String>? = null,
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @Expose
    @SerializedName("show_bottom_button")
    val showBottomButton: Boolean? = null,
    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>?,
    val appsFlyerTrackingDataList: List<TrackingData>?,
    val firestoreTrackingList: List<TrackingData>?,
    val appsEventMetaDataList: List<TrackingData>?,
    val firebaseTrackingList: List<TrackingData>?,
    override var isTracked: Boolean,
    override var isTrackingScheduled: Boolean,
    override var eventTrackingConfig: TrackingConfig?
): Serializable, TrackingSource{
    /**
     * Always false, so impression tracking stays enabled for every header.
     */
    override fun disableImpressionTracking(): Boolean = false

    /**
     * Always false, so click tracking is never turned off here.
     */
    override fun disableClickTracking(): Boolean = false
}
