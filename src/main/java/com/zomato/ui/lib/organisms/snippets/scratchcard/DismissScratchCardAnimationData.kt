/*
 * Holds how a dismissed scratch card animates, read by Gson from JSON: duration, end x and y, end
 * alpha and whether to animate at all.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so a missing final_alpha stays 0 and should_animate stays false;
 * only duration is a var.
 */
data class DismissScratchCardAnimationData(
    @SerializedName("duration")
    @Expose
    var duration: Long? = null,
    @SerializedName("final_x")
    @Expose
    val finalXCoordinate: Float? = null,
    @SerializedName("final_y")
    @Expose
    val finalYCoordinate: Float? = null,
    @SerializedName("final_alpha")
    @Expose
    val finalAlpha: Float? = 0.0f,
    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = false
) : Serializable
