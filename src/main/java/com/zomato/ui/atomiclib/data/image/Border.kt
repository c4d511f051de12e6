/*
 * Describes a border read from JSON with Gson: its width, colors and radius, which sides to draw
 * through Config, and a BorderType whose payload depends on its type string. The radius can come
 * from "radius" or "corner_radius", and the type from "type" or "type_v2". Every class here is
 * Serializable, so the whole tree can be Java-serialized.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class Border(
    @Expose
    @SerializedName("width")
    val width: Float? = null,
    @Expose
    @SerializedName("colors")
    val colors: ArrayList<ColorData>? = null,
    @Expose
    @SerializedName(value = "radius", alternate = ["corner_radius"])
    val radius: Float? = null,
    @Expose
    @SerializedName("config")
    var config: Config? = null,
    @Expose
    @SerializedName(value = "type", alternate = ["type_v2"])
    var type: BorderType? = null
) : Serializable {

    /**
     * Runtime state held in BorderAnimationData.currentAnimationState.
     */
    enum class AnimationState { PLAYING, COMPLETED }

    data class BorderAnimationData(
        @SerializedName("duration_per_step") @Expose val durationPerStep: Long? = null,
        @SerializedName("repeat_count") @Expose val repeatCount: Int? = null,
        var currentAngle: Float? = null,
        var currentAnimationState: AnimationState? = null
    ): Serializable

    /**
     * BorderDataDeserializer fills borderData with a DashedBorderData only when borderType is
     * "dashed", and leaves it null for any other value.
     */
    @JsonAdapter(BorderDataDeserializer::class)
    data class BorderType(
        @Expose
        @SerializedName("border_type")
        val borderType: String? = null,
        val borderData: Any? = null
    ): Serializable

    /**
     * Each side flag is nullable.
     */
    data class Config(
        @Expose
        @SerializedName("left")
        val left: Boolean? = null,
        @Expose
        @SerializedName("top")
        val top: Boolean? = null,
        @Expose
        @SerializedName("right")
        val right: Boolean? = null,
        @Expose
        @SerializedName("bottom")
        val bottom: Boolean? = null,
        @SerializedName("animation_data")
        @Expose
        val animationConfig: BorderAnimationData? = null
    ): Serializable
}
