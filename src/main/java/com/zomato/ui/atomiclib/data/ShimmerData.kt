/*
 * Describes a shimmer placeholder from the keys "count", "duration" and "color"; every field is
 * mutable and nullable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShimmerData(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("duration")
    @Expose
    var duration: Long? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
) : Serializable
