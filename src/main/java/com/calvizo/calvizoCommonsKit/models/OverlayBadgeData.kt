/*
 * Holds the JSON description of a badge drawn over other content: its position, image or text,
 * colours, corner and border styling, and the actions and animation tied to a tap. Gson fills it
 * by the snake_case keys, and every field defaults to null, so a key missing from the payload
 * leaves that part unset.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.interfaces.ClickActionsProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColor and clickActions override the BgColorHolder and ClickActionsProvider members so
 * interface-typed code can read them; bgColor, bgColorHex, highlightTextColorHex and
 * cornerRadiusData are var, so reassigning one after parsing also changes equals and hashCode.
 */
data class OverlayBadgeData(
    @Expose @SerializedName("position")
    val position: String? = null,
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose @SerializedName("text")
    val text: TextData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,
    @Expose @SerializedName("highlight_text_color_hex")
    var highlightTextColorHex: String? = null,
    @Expose @SerializedName("corner_radius_data")
    var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("border")
    val border: Border? = null,
    @Expose @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @Expose @SerializedName("spacing")
    val spacing: String? = null,
    @Expose @SerializedName("click_actions")
    override val clickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("click_animation")
    val clickAnimation: AnimationType? = null

) : Serializable, BgColorHolder, ClickActionsProvider
