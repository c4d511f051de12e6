/*
 * Describes one selectable tag as parsed from JSON by Gson: its title, background and border
 * colours, an optional left icon or image, a selection flag, an optional nested TextField and a
 * list of template field strings.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isSelected, otherTextField and templateFields are var, so they can change after parsing, and any
 * such change also changes this data class's equals and hashCode.
 */
data class Tag(
    @Expose
    @SerializedName(value = "title")
    val tagText: TextData? = null,

    @Expose
    @SerializedName(value = "bg_color")
    val tagColorData: ColorData? = null,

    @Expose
    @SerializedName(value = "border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName(value = "is_selected")
    var isSelected: Boolean? = null,

    @Expose
    @SerializedName(value = "other_textfield")
    var otherTextField: TextField? = null,

    @Expose
    @SerializedName(value = "template_fields")
    var templateFields: List<String>? = null,

    @Expose
    @SerializedName(value = "left_icon")
    val leftIcon: IconData? = null,

    @Expose
    @SerializedName(value = "image")
    val image: ImageData? = null): Serializable
