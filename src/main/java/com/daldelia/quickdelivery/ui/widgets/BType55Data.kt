/*
 * Holds an image widget's fields, with both a plain image string and a structured ImageData, each
 * optional and read by Gson from the given JSON keys.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * rounded_cards is a nullable Boolean, so absent JSON yields null rather than false.
 */
data class BType55Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("rounded_cards") @Expose val roundedCards: Boolean? = null,
    @SerializedName("image_data") @Expose val imageData: ImageData? = null
) : BaseWidgetData(), Serializable
