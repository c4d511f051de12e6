/*
 * Lists the animation kinds a view can carry; each constant serializes to its own name, and
 * @Expose keeps it when Gson is set to require that annotation.
 */
package com.calvizo.calvizoCommonsKit.ui.animation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class AnimationType {
    @SerializedName(value = "ALPHA_EFFECT") @Expose ALPHA_EFFECT,
    @SerializedName(value = "SCALE_EFFECT") @Expose SCALE_EFFECT,
    @SerializedName(value = "BOUNCE") @Expose BOUNCE,
    @SerializedName(value = "RIPPLE") @Expose RIPPLE,
    @SerializedName(value = "NONE") @Expose NONE,
    @SerializedName(value = "HOVER") @Expose HOVER,
    @SerializedName(value = "FADE_IN") @Expose FADE_IN
}
