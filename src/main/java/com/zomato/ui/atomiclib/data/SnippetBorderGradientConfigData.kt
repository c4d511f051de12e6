package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Left and right gradients are read separately, so either may be null on its own; gradientWidth is
 * an Int from "gradient_width", null when the key is absent.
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
) : Serializable
