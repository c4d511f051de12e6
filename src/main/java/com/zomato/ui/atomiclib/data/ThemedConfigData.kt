/*
 * Reads a themed component whose payload type depends on its "component_type" value. Gson routes
 * every instance through the nested deserializer, which maps that value to one of four payload
 * types. It reads the payload from a key named after the type, or else from "themedData", and
 * parses it with the library's shared Gson instance into the untyped themedData field.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ThemedConfigData.ThemedConfigJsonDeserializer::class)
data class ThemedConfigData(
        @SerializedName("theme") @Expose val theme: String? = null,
        @SerializedName("component_type") @Expose val type: String? = null,
        @Expose val themedData: Any? = null
) : Serializable {

    class ThemedConfigJsonDeserializer : JsonDeserializer<ThemedConfigData> {
        override fun deserialize(
                jsonElement: JsonElement?,
                type: Type?,
                jsonDeserializationContext: JsonDeserializationContext?
        ): ThemedConfigData {
            val componentObject = jsonElement?.asJsonObject
            val type = componentObject?.get(TYPE)?.asString
            val theme = componentObject?.get(THEME)?.asString
            // For {"component_type":"color","color":{...}} this yields the ColorData type, so the
            // payload is read from the "color" key. If the payload sits under "themedData"
            // instead, the fallback below finds it.
            val componentType = getComponentType(type)

            return if (componentType != null) {
                var componentElement = componentObject?.get(type)
                // Fall back to the generic key when there is no entry named after the component type
                if (componentElement == null || componentObject == null) {
                    componentElement = componentObject?.get(THEMED_DATA)
                }
                // Callers must cast themedData to the class that matches type. The payload stays
                // null when no key holds it or when AtomicLibInit.gson is null.
                ThemedConfigData(theme, type, componentElement?.let { AtomicLibInit.gson?.fromJson<Any>(it, componentType) })
            } else {
                // A missing or unrecognised component_type keeps theme and type but drops any
                // payload.
                ThemedConfigData(theme, type, null)
            }
        }

        /**
         * Matching is exact string equality, so "Color" or "colour" returns null.
         */
        private fun getComponentType(componentType: String?): Type? {
            return when (componentType) {
                TYPE_GRADIENT -> GradientColorDataTypeToken().type
                TYPE_COLOR -> ColorDataTypeToken().type
                TYPE_IMAGE -> ImageDataTypeToken().type
                TYPE_ANIMATION -> TagAnimationDataTypeToken().type
                else -> null
            }
        }
    }

    companion object {
        const val THEME = "theme"
        const val TYPE = "component_type"
        const val THEMED_DATA = "themedData"
        const val TYPE_GRADIENT = "gradient"
        const val TYPE_COLOR = "color"
        const val TYPE_IMAGE = "image"
        const val TYPE_ANIMATION = "animation"
    }

    private class GradientColorDataTypeToken : TypeToken<GradientColorData>()
    private class ColorDataTypeToken : TypeToken<ColorData>()
    private class ImageDataTypeToken : TypeToken<ImageData>()
    private class TagAnimationDataTypeToken : TypeToken<TagAnimationData>()
}
