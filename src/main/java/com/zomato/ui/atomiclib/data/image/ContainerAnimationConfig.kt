/*
 * Holds the settings for a container animation, read by Gson from snake_case keys. Every field is
 * nullable and defaults to null, except the overlay flag, which defaults to false.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContainerAnimationConfig(
    @SerializedName("lifetime_show_count")
    @Expose
    val lifetimeShowCount: Int? = null,
    @SerializedName("repeat_count")
    @Expose
    val repeatCount: Int? = null,
    @SerializedName("repeat_interval")
    @Expose
    val repeatInterval: Float? = null,
    @SerializedName("delay")
    @Expose
    val delay: Float? = null,
    @SerializedName("should_show_overlay_animation")
    @Expose
    val shouldShowOverlayAnimation: Boolean? = false,
    @SerializedName("duration")
    @Expose
    val duration: Float? = null
) : Serializable
