/*
 * Reads a container animation from JSON with a custom Gson deserializer. It parses the type string
 * and the config object first, then uses the type to choose a payload class. Only the color
 * switch, shimmer and left-to-right text types yield a payload; every other type leaves
 * containerAnimationData null. All parsing goes through the shared AtomicLibInit.gson, so if that
 * is null, the config and the payload are null.
 */
package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.ShimmerData
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson runs this deserializer wherever ContainerAnimationData is read, so the deserializer itself
 * reads the TYPE and CONFIG keys, and it is the only place that fills containerAnimationData.
 */
@JsonAdapter(ContainerAnimationData.ContainerAnimationJsonDeserializer::class)
data class ContainerAnimationData(
    @SerializedName(TYPE)
    @Expose
    val containerAnimationType: String? = null,
    @SerializedName(CONFIG)
    @Expose
    val containerAnimationConfig: ContainerAnimationConfig? = null,
    val containerAnimationData: Any? = null) : Serializable {

    companion object {
        const val TYPE = "type"
        const val CONFIG = "config"
        const val TYPE_Y_AXIS_BOUNCE = "y_axis_bounce"
        const val TYPE_WOBBLE_WITH_Y_AXIS_BOUNCE = "wobble_with_y_axis_bounce"
        const val TYPE_Z_AXIS_BOUNCE = "z_axis_bounce"
        const val TYPE_COLOR_SWITCH = "color_switch"
        const val TYPE_FADE_IN = "fade_in"
        const val TYPE_TRANSLATE = "translate"
        const val TYPE_SCALE = "scale"
        const val TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION = "left_to_right_text_animation"
        const val TYPE_SHIMMER = "shimmer"
    }
    class ContainerAnimationJsonDeserializer : JsonDeserializer<ContainerAnimationData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ContainerAnimationData {
            // A null element gives null config and payload and the type text "null". An element
            // that is not a JSON object makes asJsonObject throw.
            val jsonObject = json?.asJsonObject

            val animationType = jsonObject?.get(TYPE)
            val gson = AtomicLibInit.gson
            val parsedAnimationType = gson?.fromJson(animationType,String::class.java)
            val animationConfig = AtomicLibInit.gson?.fromJson(jsonObject?.get(CONFIG), ContainerAnimationConfig::class.java)
            
            // The type-specific payload is stored under a key equal to the animation type
            return ContainerAnimationData(
                containerAnimationType = parsedAnimationType ?: animationType.toString(),
                containerAnimationConfig = animationConfig,
                containerAnimationData =
                getTypeToken(parsedAnimationType ?: animationType.toString())?.let { tokenType ->
                    jsonObject?.get(parsedAnimationType ?: animationType.toString())?.let {
                        AtomicLibInit.gson?.fromJson<Any>(it, tokenType)
                    }
                }
            )
        }

        /**
         * Matching here ignores case, but the payload is still looked up under the type exactly as
         * sent: a type of "Shimmer" reads ShimmerData from the "Shimmer" key.
         */
        private fun getTypeToken(type : String?) = when(type?.lowercase()) {
            TYPE_COLOR_SWITCH ->  ColorSwitchTypeToken().type
            TYPE_SHIMMER -> ShimmerTypeToken().type
            TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION -> LeftToRightTextTypeToken().type
            else -> null
        }
    }
}

/** Type tokens of the animation payloads, so Gson can read each back through .type. */
private class ColorSwitchTypeToken : TypeToken<ColorSwitchData>()

private class ShimmerTypeToken : TypeToken<ShimmerData>()

/** The left-to-right text animation has no payload model; its payload is kept as the raw object. */
private class LeftToRightTextTypeToken : TypeToken<JsonObject>()
