/*
 * Holds one image size option with its price, image URL, size label and dimension, each nullable
 * and mapped to a snake_case JSON key.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageSizeData(

    @SerializedName("price")
    @Expose
    var price: Int? = null,
    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null,
    @SerializedName("size")
    @Expose
    var size: String? = null,
    @SerializedName("dimension")
    @Expose
    val dimension: String? = null
) : Serializable
