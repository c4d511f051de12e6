/*
 * Holds optional horizontal and vertical offset ratios from JSON; ImageData exposes it read-only.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageOffsetRatio(
    @SerializedName("horizontal")
    @Expose
    val horizontal: Float? = null,

    @SerializedName("vertical")
    @Expose
    val vertical: Float? = null

) : Serializable
