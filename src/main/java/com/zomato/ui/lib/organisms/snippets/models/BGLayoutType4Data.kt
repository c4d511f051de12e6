package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource

data class BGLayoutType4Data(
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_image")
    val bottomImage: ImageData? = null,
    @Expose
    @SerializedName("top_title")
    val topTitle: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("scrolling_vertical_titles")
    val scrollingVerticalTitles: List<TextData>? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("image_text_info")
    val imageTextInfo: TagData? = null,
    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,
    @JvmField
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    @JvmField
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    @JvmField
    val firebaseTrackingList: List<TrackingData>? = null,
    @JvmField
    override var isTracked: Boolean = false,
    @JvmField
    override var isTrackingScheduled: Boolean = false,
    @JvmField
    val appsEventMetaDataList: List<TrackingData>? = null,
    @JvmField
    val firestoreTrackingList: List<TrackingData>? = null,
    @JvmField
    override var eventTrackingConfig: TrackingConfig? = null
) : HeaderFooterUtilsData(), TrackingSource {
    // Click and impression tracking are never disabled for this layout.
    override fun disableClickTracking(): Boolean {
        return false;
    }

    override fun disableImpressionTracking(): Boolean {
        return false;
    }

    override fun getEventTrackingConfig(): TrackingConfig? {
        return eventTrackingConfig;
    }

    // This exposes the private list read from "tracking_data". The other tracking lists are not
    // included.
    override fun getTrackingDataList(): List<TrackingData?>? {
        return trackingDataList;
    }

    override fun isTracked(): Boolean {
        return isTracked;
    }

    override fun isTrackingScheduled(): Boolean {
        return isTrackingScheduled;
    }

    override fun setEventTrackingConfig(eventTrackingConfig: TrackingConfig?) {
        this.eventTrackingConfig = eventTrackingConfig;
    }

    override fun setTracked(tracked: Boolean) {
        this.isTracked = true
    }

    // Together with isTracked, this flag lets the tracker skip an impression that is already
    // scheduled or sent.
    override fun setTrackingScheduled(isTrackingScheduled: Boolean) {
        this.isTrackingScheduled = isTrackingScheduled

    }

    // The labels follow older field names: bottomButton is printed as "button",
    // scrollingVerticalTitles as "verticalSubtitles" and imageTextInfo as "bottomTag". Keep this
    // in mind when searching logs.
    override fun toString(): String {
        return "BGLayoutType4Data(topImage=$topImage, bottomImage=$bottomImage, topTitle=$topTitle, title=$title, button=$bottomButton, verticalSubtitles=$scrollingVerticalTitles, subtitle=$subtitle, clickAction=$clickAction, bottomTag=$imageTextInfo, trackingDataList=$trackingDataList, cleverTapTrackingDataList=$cleverTapTrackingDataList, appsFlyerTrackingDataList=$appsFlyerTrackingDataList, firebaseTrackingList=$firebaseTrackingList, isTracked=$isTracked, isTrackingScheduled=$isTrackingScheduled, appsEventMetaDataList=$appsEventMetaDataList, firestoreTrackingList=$firestoreTrackingList, eventTrackingConfig=$eventTrackingConfig)"
    }

}
