/*
 * Holds the JSON-driven settings for one separator row. Gson fills each property from its
 * snake_case key, and any key missing from the payload stays null. SeparatorV2VR registers this
 * class as its data type. SeparatorV2VH passes the whole object to SeparatorV2View and to the
 * corner-radius helper, and reads elevation itself.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2

import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable with a null default, so each reader must choose its own fallback. In
 * SeparatorV2VH, elevation is taken as dp, and null means no elevation. isParent is the only var,
 * so it can still be changed after parsing.
 */
data class SeparatorV2Data(

    @SerializedName("color")
    @Expose
    val color: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("padding")
    @Expose
    val padding: String? = null,

    @SerializedName("size")
    @Expose
    val size: String?= null,

    @SerializedName("type")
    @Expose
    val type: String?= null,

    @SerializedName("height_factor")
    @Expose
    val heightFactor: Float? = null,

    @SerializedName("height")
    @Expose
    val height: Float? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Int? = null,

    @SerializedName("color_hex")
    @Expose
    val colorHex: String? = null,

    @SerializedName("gradient_color")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("is_parent")
    @Expose
    override var isParent : Boolean? = null,

    @SerializedName("offset")
    @Expose
    val offset: Int? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("bg_color_hex")
    @Expose
    val bgColorHex: String? = null,

    @SerializedName("spacing")
    @Expose
    val spacing: Float? = null

    ) : BaseSnippetData(), UniversalRvData, ParentAware
