/*
 * Describes a bottom tooltip that Gson fills from JSON: a title, a left image, background and
 * border colors, horizontal padding, a right button and an anchor alignment string, plus the
 * tracking fields inherited from BaseTrackingData. Each field stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Background color, border color and horizontal padding are var, so they can be changed after
 * parsing, unlike the other fields.
 */
data class V3ImageTextSnippetType34BottomToolTipData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColorData: ColorData? = null,
    @SerializedName("horizontal_padding")
    @Expose
    var horizontalPadding: Int? = null,
    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,
    @SerializedName("anchor_alignment")
    @Expose
    val anchorAlignment: String? = null
) : BaseTrackingData(), Serializable
