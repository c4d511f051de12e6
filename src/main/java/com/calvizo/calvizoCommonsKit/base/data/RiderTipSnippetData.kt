/*
 * Holds the fields of a tip snippet as Gson reads them from JSON: title and subtitle text, a
 * bottom button, a list of tip pill items, a left image, a background image and colour, a corner
 * radius and a border.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * Every property is nullable and defaults to null, so any key may be absent. Two JSON keys differ
 * from their property names: "subtitle1" fills subtitle and "border" fills snippetBorder.
 */
data class RiderTipSnippetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("tip_buttons") val tipButtons: ArrayList<ZTipPillViewData>? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border") val snippetBorder: Border? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper
