/*
 * Carries one optional image, read by Gson from the "image_data" key, as widget data that can be
 * passed as java.io.Serializable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class BType278Data(
    @SerializedName("image_data")
    @Expose
    val imageData: ImageData? = null
) : BaseWidgetData(), Serializable
