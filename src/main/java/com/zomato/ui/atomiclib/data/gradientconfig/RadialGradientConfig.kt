/*
 * Radial gradient parameters, read by Gson when a GradientConfig's type is "radial".
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field stays null when missing from the JSON; radius is a whole number, while the centers
 * and the factors are floats.
 */
data class RadialGradientConfig(
    @Expose @SerializedName("center_x") val centerX: Float? = null,
    @Expose @SerializedName("center_y") val centerY: Float? = null,
    @Expose @SerializedName("radius") val radius: Int? = null,
    @Expose @SerializedName("radius_height_factor") val radiusHeightFactor: Float? = null,
    @Expose @SerializedName("radius_width_factor") val radiusWidthFactor: Float? = null
): Serializable, GradientConfigData
