/*
 * A switch option parsed from JSON by Gson holds a post key, its applied state, color and prefix
 * icon settings, a click action and tracking data. It extends BaseRadioItemData so it can sit
 * among radio items, and implements TrackingSource so trackers can read its tracking lists and
 * flags.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData

/**
 * isTracked and isTrackingScheduled have no defaults, so every constructor call must pass them,
 * while isApplied, colorConfig and prefixIconConfig are var and can be changed after creation.
 */
data class SwitchItem(
    @Expose @SerializedName("post_key") val key: String? = null,
    @Expose @SerializedName("is_applied") var isApplied: Boolean? = null,
    @Expose @SerializedName("color_config") var colorConfig: SwitchColorConfigData? = null,
    @Expose @SerializedName("prefix_icon_config") var prefixIconConfig: SwitchIconConfigData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    val appsEventMetaDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,
    override var isTracked: Boolean,
    override var isTrackingScheduled: Boolean,
    override var eventTrackingConfig: TrackingConfig? = null,
) : BaseRadioItemData(), TrackingSource {
    /**
     * Always returns false, so click tracking stays enabled for this item.
     */
    override fun disableClickTracking(): Boolean {
        return false
    }

    /**
     * Always returns false, so impression tracking stays enabled as well.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }
}
