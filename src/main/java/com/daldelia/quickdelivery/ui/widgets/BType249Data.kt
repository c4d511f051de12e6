/*
 * Models a widget made of an optional top image, title, subtitle and bottom button, each filled by
 * Gson from its JSON key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BType249Data(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseWidgetData(), Serializable
