package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The look of a zig-zag separator, in dp: the width of one tooth, the height of the teeth and the
 * radius that rounds their points. A null value keeps the view's default.
 */
data class ZigZagSeparatorData(
    @SerializedName("radius")
    @Expose
    val radius: Float? = null,
    @SerializedName("width")
    @Expose
    val width: Float? = null,
    @SerializedName("height")
    @Expose
    val height: Float? = null
) : Serializable
