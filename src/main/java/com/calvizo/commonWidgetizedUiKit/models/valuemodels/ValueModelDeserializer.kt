/*
 * Gson adapter that the two string wrapper classes attach through their JsonAdapter annotations.
 * Reading picks the wrapper from the requested type and takes the element's string. Writing puts
 * the wrapped value back into a JSON primitive. For any other type, both directions return null.
 */
package com.calvizo.commonWidgetizedUiKit.models.valuemodels

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class ValueModelDeserializer : JsonSerializer<Any>, JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        // Compares exact Class objects, so only these two wrappers are built.
        return when (typeOfT) {
            CompressedCwPageResponse::class.java -> CompressedCwPageResponse(json.asString)
            SerializedCwPageResponse::class.java -> SerializedCwPageResponse(json.asString)
            else -> null
        }
    }

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive? {
        return when (src) {
            is CompressedCwPageResponse -> JsonPrimitive(src.value)
            is SerializedCwPageResponse -> JsonPrimitive(src.value)
            else -> null
        }
    }
}
