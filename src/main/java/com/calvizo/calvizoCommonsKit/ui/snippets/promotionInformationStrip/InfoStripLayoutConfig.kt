/*
 * Holds the layout styling for an information strip as Gson-mapped fields: background and border
 * colors, border width, margins, padding, size, aspect ratio, visible card count, elevation and
 * corner radius. Every field is nullable and defaults to null, so a response may send any subset
 * of keys and the missing ones stay null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization; aspectRatio, height,
 * width, visibleCards, elevation and cornerRadiusData are var and can be reassigned after parsing,
 * while the colors, margins and padding stay fixed.
 */
data class InfoStripLayoutConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Double? = null,
    @Expose @SerializedName("margin_bottom") val marginBottom: Int? = null,
    @Expose @SerializedName("margin_left") val marginLeft: Int? = null,
    @Expose @SerializedName("margin_right") val marginRight: Int? = null,
    @Expose @SerializedName("margin_top") val marginTop: Int? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Double? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("visible_cards") var visibleCards: Double? = null,
    @Expose @SerializedName("elevation") var elevation: Int? = null,
    @Expose @SerializedName("padding_bottom") val paddingBottom: Int? = null,
    @Expose @SerializedName("padding_left") val paddingLeft: Int? = null,
    @Expose @SerializedName("padding_right") val paddingRight: Int? = null,
    @Expose @SerializedName("padding_top") val paddingTop: Int? = null,
    @Expose @SerializedName("corner_radius_data") var cornerRadiusData: CornerRadiusData? = null
) : Serializable
