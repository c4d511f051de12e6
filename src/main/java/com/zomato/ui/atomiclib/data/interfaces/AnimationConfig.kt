package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * How a snippet animates when it first shows: the length of the animation (ms) and the colour
 * its title animates to.
 */
data class AnimationConfig(
    @SerializedName("duration")
    @Expose
    val duration: Int? = null,
    @SerializedName("title_color")
    @Expose
    val titleColorData: ColorData? = null
) : Serializable
