/*
 * Payload for bg_layout_type_4, the richest of the six layouts BGLayoutDeserializer can select:
 * top and bottom images, titles, a bottom button, a list of scrolling vertical titles, a subtitle
 * and a click action. It also implements TrackingSource, so it carries several tracking lists, a
 * tracking config and mutable isTracked and isTrackingScheduled flags alongside the layout
 * content.
 */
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
    override var isTracked: Boolean = false,
    override var isTrackingScheduled: Boolean = false,
    @JvmField
    val appsEventMetaDataList: List<TrackingData>? = null,
    @JvmField
    val firestoreTrackingList: List<TrackingData>? = null,
    override var eventTrackingConfig: TrackingConfig? = null
) : HeaderFooterUtilsData(), TrackingSource {
    /**
     * Horizontal scroll in pixels that the overlay list has made so far; kept on the data so it
     * survives a rebind of the holder (BGLayoutType4ScrollListener adds each dx to it).
     */
    @Transient
    var totalScroll: Int = 0

    // Returns false unconditionally, so the data itself never turns off click tracking for this
    // layout.
    override fun disableClickTracking(): Boolean {
        return false;
    }

    // Likewise always false, leaving impression tracking enabled.
    override fun disableImpressionTracking(): Boolean {
        return false;
    }

    // Replaces the generated data-class string; some labels differ from the property names
    // (bottomButton prints as button, scrollingVerticalTitles as verticalSubtitles, imageTextInfo
    // as bottomTag), and totalScroll is not included.
    override fun toString(): String {
        return "BGLayoutType4Data(topImage=$topImage, bottomImage=$bottomImage, topTitle=$topTitle, title=$title, button=$bottomButton, verticalSubtitles=$scrollingVerticalTitles, subtitle=$subtitle, clickAction=$clickAction, bottomTag=$imageTextInfo, trackingDataList=$trackingDataList, cleverTapTrackingDataList=$cleverTapTrackingDataList, appsFlyerTrackingDataList=$appsFlyerTrackingDataList, firebaseTrackingList=$firebaseTrackingList, isTracked=$isTracked, isTrackingScheduled=$isTrackingScheduled, appsEventMetaDataList=$appsEventMetaDataList, firestoreTrackingList=$firestoreTrackingList, eventTrackingConfig=$eventTrackingConfig)"
    }

}
