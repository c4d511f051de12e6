/*
 * Carries optional JSON-configured styling for the tips snippet's bottom section: a background
 * color and a container animation.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

/**
 * Either key may be absent from JSON, and its field then stays null.
 */
data class BottomContainer(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("ui_animation")
    @Expose
    val animationData: ContainerAnimationData? = null,
) : Serializable
