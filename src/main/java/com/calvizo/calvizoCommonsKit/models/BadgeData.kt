/*
 * Gson-mapped badge description with plain strings for text and colours alongside structured
 * TextData, ImageData and ColorData forms, plus a BadgeType, theme, border and padding; every
 * field is optional.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * textData and bgColorData are var, so they can be replaced after parsing; as data-class
 * properties, changing them also changes equals and hashCode, which matters if the badge is held
 * in a hashed set or map.
 */
data class BadgeData(
    @SerializedName("type")
    @Expose
    val type: BadgeType? = null,
    @SerializedName("label")
    @Expose
    val label: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: String? = null,
    @SerializedName("text_color")
    @Expose
    val textColor: String? = null,
    @SerializedName("text_data")
    @Expose
    var textData: TextData? = null,
    @SerializedName("image_data")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("bg_color_data")
    @Expose
    var bgColorData: ColorData? = null,
    @SerializedName("theme")
    @Expose
    val theme: String? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null
) : Serializable
