package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A floating media overlay (picture in picture) of the home tabs: its media, its collapsed and
 * expanded states, its expand, mute and dismiss buttons, and its tracking.
 */
data class MediaOverlay(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("media")
    @Expose
    val mediaData: Media? = null,

    @SerializedName("collapsed_data")
    @Expose
    val collapsedData: CollapsedData? = null,

    @SerializedName("expanded_data")
    @Expose
    val expandedData: ExpandedData? = null,

    @SerializedName("expand_button")
    @Expose
    val expandButton: ButtonData? = null,

    @SerializedName("dismiss_button")
    @Expose
    val dismissButton: ButtonData? = null,

    @SerializedName("mute_button")
    @Expose
    val muteButton: ButtonData? = null
) : Serializable {

    @SerializedName("tracking_data")
    @Expose
    var trackingDataList: List<BaseTrackingData?>? = null
}
