/*
 * Holds a tooltip's title, subtitle, right button and image, which Gson reads from the matching
 * JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Calls the base with no arguments, so the generated equals, hashCode and copy cover only these
 * four fields and skip the inherited ones.
 */
data class ToolTipGameData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,
    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,
    @Expose
    @SerializedName("image")
    var image: ImageData? = null
) : ToolTipDataType()
