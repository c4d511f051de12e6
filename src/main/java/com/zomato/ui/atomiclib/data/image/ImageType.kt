/*
 * Lists the image shapes a JSON payload can name; Gson picks the constant by matching its
 * @SerializedName string.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ImageType(value: String) {

    @Expose
    @SerializedName("circle")
    CIRCLE("circle"),

    @Expose
    @SerializedName("rectangle")
    RECTANGLE("rectangle"),

    @Expose
    @SerializedName("rounded")
    ROUNDED("rounded")
}
