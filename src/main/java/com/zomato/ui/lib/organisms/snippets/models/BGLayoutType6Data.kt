/*
 * Describes a media background layout with a title and a click action, parsed by Gson, and acts as
 * its own TrackingSource. Only trackingDataList is read from JSON, under "tracking_data"; the
 * other tracking lists have no serialization annotations. The isTracked, isTrackingScheduled and
 * isVideoDurationTracked flags start false and can be changed.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.media.Media

/**
 * As a data class, its equals, hashCode and copy cover every constructor value, including the
 * mutable tracking flags, so setting isTracked changes the instance's hash and equality.
 */
@Suppress("CanBePrimaryConstructorProperty")
data class BGLayoutType6Data(

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("tracking_data")
    @Expose
    override val trackingDataList: List<TrackingData>? = null,

    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,

    override var isTracked: Boolean = false,
    override var isTrackingScheduled: Boolean = false,

    val appsEventMetaDataList: List<TrackingData>? = null,

    var isVideoDurationTracked: Boolean = false,

    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Float? = null,

    val firestoreTrackingList: List<TrackingData>? = null,

    /**
     * Top margin of the layout in dp; the holder falls back to the extra spacing when missing.
     */
    @SerializedName("margin")
    @Expose
    val margin: Int? = null,

    override var eventTrackingConfig: TrackingConfig? = null

) : HeaderFooterUtilsData(), TrackingSource {
    fun getCornerRadius(): Float? = cornerRadius

    /**
     * This override and the one below both return false, so click and impression tracking are
     * never switched off for this data.
     */
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false
}
