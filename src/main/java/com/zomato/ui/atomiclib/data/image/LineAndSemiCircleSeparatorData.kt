/*
 * Holds an optional radius and line length for a separator, read from JSON by Gson; either stays
 * null when absent.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineAndSemiCircleSeparatorData(
    @Expose
    @SerializedName("radius")
    val radius: Float? = null,

    @Expose
    @SerializedName("line_length")
    val lineLength: Int? = null,
) : Serializable
