/*
 * Holds the dash gap and dash width for a dashed border, read by Gson; both are mutable and null
 * when absent.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashedBorderData(
    @SerializedName("dash_gap")
    @Expose
    var dashGap: Float? = null,
    @SerializedName("dash_width")
    @Expose
    var dashWidth: Float? = null
): Serializable
