package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Left and right gradients are read separately, so either may be null on its own; gradientWidth is
 * an Int from "gradient_width", null when the key is absent. The inactive and active gradients
 * are the border's colours in the inactive and the active state.
 */
data class SnippetBorderGradientConfigData(
    @SerializedName("left_gradient")
    @Expose
    val leftGradient: GradientColorData? = null,
    @SerializedName("right_gradient")
    @Expose
    val rightGradient: GradientColorData? = null,
    @SerializedName("gradient_width")
    @Expose
    val gradientWidth: Int? = null,
    @SerializedName("margin_config_data")
    @Expose
    val marginConfigData: MarginConfigData? = null,
    @SerializedName("inactive_border_gradient")
    @Expose
    val inactiveBorderGradientData: GradientColorData? = null,
    @SerializedName("active_border_gradient")
    @Expose
    val activeBorderGradientData: GradientColorData? = null,
) : Serializable
