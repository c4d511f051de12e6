/*
 * Carries a widget's header texts, snippet config and sticky flag, plus its stroke, fill, gradient
 * and corner styling, each read by Gson from its own JSON key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so code can build one from any subset of values,
 * and a Gson-parsed instance matches that even if Gson skips the constructor; readers must handle
 * any field being null.
 */
data class BType213Data(
    @Expose
    @SerializedName("header")
    val header: TextData? = null,

    @Expose
    @SerializedName("sub_header")
    val subHeader: TextData? = null,

    @Expose
    @SerializedName("right_header_data")
    val rightHeaderData: TextData? = null,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null,

    @Expose
    @SerializedName("is_sticky")
    val isSticky: Boolean? = null,

    @Expose
    @SerializedName("stroke_width")
    val strokeWidth: Float? = null,

    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radii")
    val cornerRadii: Float? = null,

    @Expose
    @SerializedName("gradient_color")
    val gradientColor: GradientColorData? = null

): BaseWidgetData(), Serializable
