/*
 * Holds a layout configuration read from JSON by Gson, with every field tagged for Gson's
 * exposed-only filtering. Where a key has alternate names, Gson fills the field from either
 * spelling. Every field is nullable, so a key missing from the JSON leaves that setting unset, and
 * the whole object can be passed around as Serializable.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses. A missing show_zig_zag key therefore stays true, while an explicit JSON null still sets it
 * to null. When both a primary and an alternate key appear, the one read last wins.
 */
data class LayoutConfig(
    @Expose
    @SerializedName(value="bgColor", alternate = ["bg_color_data"]) val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("bg_color") val bgColor: String? = null,
    @Expose
    @SerializedName("margin_bottom") val marginBottom: Int? = null,
    @Expose
    @SerializedName(value="margin_left", alternate = ["margin_start"]) val marginLeft: Int? = null,
    @Expose
    @SerializedName(value="margin_right", alternate = ["margin_end"]) val marginRight: Int? = null,
    @Expose
    @SerializedName("margin_top") val marginTop: Int? = null,
    @Expose
    @SerializedName("aspect_ratio") var aspectRatio: Double? = null,
    @Expose
    @SerializedName("height") var height: Int? = null,
    @Expose
    @SerializedName("width") var width: Int? = null,
    @Expose
    @SerializedName("visible_cards") var visibleCards: Double? = null,
    @Expose
    @SerializedName("elevation") var elevation : Int? = null,
    @Expose
    @SerializedName("padding_bottom") val paddingBottom: Int? = null,
    @Expose
    @SerializedName(value="padding_left", alternate = ["padding_start"]) val paddingLeft: Int? = null,
    @Expose
    @SerializedName(value="padding_right", alternate = ["padding_end"]) val paddingRight: Int? = null,
    @Expose
    @SerializedName("padding_top") val paddingTop: Int? = null,
    @Expose
    @SerializedName("sticky_details") val stickyDetails: StickyDetails? = null,
    @Expose
    @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("border_color") val borderColor: String? = null,
    @Expose
    @SerializedName(value = "corner_radius_data", alternate = ["corner_radius"]) val cornerRadiusData: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_zig_zag") val showBottomZigZag : Boolean? = true,
    @Expose
    @SerializedName("button_layout_style") val buttonLayoutStyle: Int? = null,
    @Expose
    @SerializedName("resize_type") val resizeType: Int? = null) : Serializable
