/*
 * Holds an image, a title and a subtitle that Gson reads from JSON, as data for a widget built on
 * BaseWidgetData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a payload missing any key still parses, and Serializable allows
 * the object to be Java-serialized.
 */
data class BType290Data(
    @Expose @SerializedName("image_data") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : BaseWidgetData(), Serializable
