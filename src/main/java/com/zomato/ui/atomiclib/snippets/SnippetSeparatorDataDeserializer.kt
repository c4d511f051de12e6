/*
 * Builds a SnippetConfigSeparator from a separator JSON object. The separator type can be a plain
 * string or a nested object that holds its own "type" field. Every side field (colour, triangle,
 * background, gradient, title, id, animation flag, margin and spacing) is parsed with the host's
 * Gson whatever the type is. Only a "triangle" type also gets a typed data payload. A null input,
 * or an object with no "type" key, gives null.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import java.lang.reflect.Type

class SnippetSeparatorDataDeserializer : JsonDeserializer<Any?> {
    /**
     * Read once from the AtomicLibInit host's delegate; if the host or delegate is unset, this is
     * null and every gson?.fromJson below yields null, leaving only the type string set.
     */
    private val gson: Gson? = AtomicLibInit.host?.delegate?.getGson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {

        json?.asJsonObject?.let { jsonObj ->
            val typeObject = jsonObj.get("type")?: return null
            // Both {"type":"triangle"} and {"type":{"type":"triangle"}} give the string
            // "triangle".
            val typeElement = if(typeObject is JsonObject) typeObject.asJsonObject.get("type").asString else typeObject.asString
            val data = gson?.fromJson(jsonObj.get("color"), ColorData::class.java)
            // "type_triangle" wins; "triangle" is read only when the first lookup produces null,
            // for example when that key is absent.
            val triangleData = gson?.fromJson(
                jsonObj.get("type_triangle"), TriangleData::class.java
            ) ?: gson?.fromJson(
                jsonObj.get("triangle"), TriangleData::class.java
            )
            val bgColor = gson?.fromJson(jsonObj.get("bg_color"), ColorData::class.java)
            val gradient = gson?.fromJson(jsonObj.get("gradient"), GradientColorData::class.java)
            val title = gson?.fromJson(jsonObj.get("title"), TextData::class.java)
            val id = gson?.fromJson(jsonObj.get("id"), String::class.java)
            val shouldAnimate = gson?.fromJson(jsonObj.get("should_animate"), Boolean::class.java)
            val marginConfigData = gson?.fromJson(jsonObj.get("margin"), MarginConfigData::class.java)
            val spacingConfigData = gson?.fromJson(
                jsonObj.get("spacing_config_data"),
                SnippetSpacingConfigData::class.java
            )

            val typeStr = typeElement?.lowercase()
            // Matching is case-insensitive, so "Triangle" maps to TriangleDataTypeToken's type;
            // any other value gives null and skips payload parsing.
            val dataTypeToken = when (typeStr) {
                "triangle" -> TriangleDataTypeToken().type
                else -> null
            }

            dataTypeToken?.let { dataType ->
                val typeKey = "type_$typeElement"
                // Uses the raw, not lowercased, type as the key, trying it, then "data", then
                // "type_<type>"; for "triangle" that is "triangle", "data", "type_triangle".
                val dataElement = jsonObj.get(typeElement) ?: jsonObj.get("data") ?: jsonObj.get(typeKey)

                dataElement?.let {
                    return SnippetConfigSeparator(
                        snippetConfigSeparatorType = SnippetConfigSeparatorType(
                            type = typeElement,
                            spacingConfigData = spacingConfigData
                        ),
                        data = gson?.fromJson(it, dataType),
                        colorData = data,
                        triangleData = triangleData,
                        bgColor = bgColor,
                        gradient = gradient,
                        title = title,
                        id = id,
                        shouldAnimate = shouldAnimate,
                        margin = marginConfigData
                    )
                }
            }

            // Reached for non-triangle types or when no payload key exists; same fields as above
            // but data is null.
            return SnippetConfigSeparator(
                snippetConfigSeparatorType = SnippetConfigSeparatorType(
                    type = typeElement,
                    spacingConfigData = spacingConfigData
                ),
                data = null,
                colorData = data,
                triangleData = triangleData,
                bgColor = bgColor,
                gradient = gradient,
                id = id,
                title = title,
                shouldAnimate = shouldAnimate,
                margin = marginConfigData
            )
        }

        // Only reached when json itself is null.
        return null
    }
}
