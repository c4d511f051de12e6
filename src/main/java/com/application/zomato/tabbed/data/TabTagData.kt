/*
 * Describes a tag shown on a tab, parsed from JSON: a status and message, plus the title's text,
 * text color, font size and background color.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * Every field defaults to null, so a partial JSON object still yields an instance with the missing
 * parts left null.
 */
data class TabTagData(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("title_text")
    val titleText: String? = null,

    @Expose
    @SerializedName("title_color")
    val titleColorData: ColorData? = null,

    @Expose
    @SerializedName("title_font")
    val titleFontData: TextSizeData? = null,

    @Expose
    @SerializedName("title_bg_color")
    val titleBgColorData: ColorData? = null) : Serializable
