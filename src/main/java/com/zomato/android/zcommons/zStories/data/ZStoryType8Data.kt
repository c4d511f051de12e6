/*
 * Holds one type-8 story page as read from JSON: Gson maps each snake_case key named in
 * @SerializedName onto a property, and @Expose marks it for serializers that filter on that
 * annotation. It extends BaseTrackingData and implements Serializable, so the whole page can
 * travel through Java serialization.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every property is nullable, so readers must handle absent keys. Only id has no default, so
 * Kotlin callers must pass it, while the rest fall back to null, or false for
 * isAnimationEffectDisabled. parallaxImage comes from the parallax_image_layers key, and that list
 * may be null or empty.
 */
data class ZStoryType8Data(
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("parallax_image_layers")
    @Expose
    val parallaxImage: List<ParallaxImageData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("movement_multiplier")
    @Expose
    val movementMultiplier: Float? = null,
    @SerializedName("is_animation_effect_disabled")
    @Expose
    val isAnimationEffectDisabled: Boolean? = false,
    @SerializedName("index_tracking")
    @Expose
    val indexTrackingData: ActionItemData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: StoryBottomContainerData? = null,
    @SerializedName("center_text")
    @Expose
    val centerText: TextData? = null,
    @SerializedName("center_image")
    @Expose
    val centerImage: ImageData? = null
) : BaseTrackingData(), Serializable
