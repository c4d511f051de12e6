/*
 * Describes an overlay container parsed from JSON: title text, a suffix icon, a gradient
 * background, a border and a click action, extending BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field defaults to null, so absent keys leave that part unset; clickAction alone is var and
 * can be replaced after parsing.
 */
data class OverlayContainerData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("suffix_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("border") val border: Border? = null

) : BaseTrackingData()
