/*
 * Gson-mapped animation settings where every field is optional; the JSON key delay fills
 * transitionDelay, and only state can change after construction.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnimationData(
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("delay") @Expose val transitionDelay: Long? = null,
    @SerializedName("type") @Expose val type: AnimationType? = null,
    @SerializedName(value = "state") @Expose var state: String? = null,
)
