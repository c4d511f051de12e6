/*
 * Gson-mapped description of a game button: its title, foreground, background and top images,
 * border, solid or gradient background, click action, disabled flag, title background colour and
 * title alignment. Every field is nullable with a null default, so keys missing from the JSON stay
 * null and callers must supply their own fallbacks. Tracking data comes from BaseTrackingData, and
 * Serializable lets the object pass through Java serialization.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * isDisabled and bottomAlignTitle are Boolean? rather than Boolean, so a missing key (null) can be
 * told apart from an explicit false.
 */
data class GameButtonDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("foreground_image") val fgImage: ImageData? = null,
    @Expose @SerializedName("background_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradientColor: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("title_bg_color") val titleBgColor: ColorData? = null,
    @Expose @SerializedName("should_bottom_align_title") val bottomAlignTitle: Boolean? = null,
) : BaseTrackingData(), Serializable
