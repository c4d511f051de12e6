/*
 * Holds optional impression thresholds, a minimum visible time in milliseconds and a minimum
 * visible percentage, each null when its JSON key is absent.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackingConfig(
    @SerializedName("min_impression_time_in_millis")
    @Expose
    val minImpressionTimeInMillis: Long? = null,
    @SerializedName("min_impression_visible_percentage")
    @Expose
    val minImpressionVisiblePercentage: Int? = null
): Serializable
