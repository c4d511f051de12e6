/*
 * Linear gradient parameters, read by Gson when a GradientConfig's type is "linear"; each field is
 * optional and null when absent.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinearGradientConfig(
    @Expose @SerializedName("start_y") val startY : Float? = null,
    @Expose @SerializedName("height_factor") val heightFactor : Float? = null
): Serializable,GradientConfigData
