/*
 * Describes one sixth-type story page for Gson: parallax image layers, a top image, a bottom
 * button or container, a display duration, a movement multiplier and an animation switch, plus
 * index tracking data. Keys follow each field's annotation.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Since the class is Serializable, every nested type here, such as ParallaxImageData, must be
 * serializable as well, or writing an instance fails at runtime.
 */
data class ZStoryType6Data(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("parallax_image_layers") val parallaxImage: List<ParallaxImageData>? = null,
    @Expose @SerializedName("bottom_button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("movement_multiplier") val movementMultiplier: Float? = null,
    @Expose @SerializedName("is_animation_effect_disabled") val isAnimationEffectDisabled: Boolean? = false,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: StoryBottomContainerData? = null,
) : BaseTrackingData(), Serializable
