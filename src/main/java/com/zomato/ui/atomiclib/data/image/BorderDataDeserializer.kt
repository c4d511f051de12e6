package com.zomato.ui.atomiclib.data.image

import com.google.gson.reflect.TypeToken

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class BorderDataDeserializer : JsonDeserializer<Border.BorderType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Border.BorderType {
        // A non-object element throws here; a null element gives a BorderType with both fields
        // null.
        val jsonObject = json?.asJsonObject
        val proxyTypeValue = jsonObject?.get("border_type")?.asString
        // Only "dashed" is recognised; any other or missing value keeps the type string but leaves
        // borderData null.
        val actualType = when (proxyTypeValue) {
            "dashed" -> DashedBorderTypeToken().type
            else -> null
        }
        // The payload for a border type is stored under a key equal to the type's value
        val actualData = if (proxyTypeValue == "dashed") {
            val actualJson = jsonObject?.get(proxyTypeValue)
            if (actualType != null)
                // If AtomicLibInit.gson is null, borderData stays null instead of failing.
                AtomicLibInit.gson?.fromJson<Any>(actualJson, actualType)
            else null
        } else null
        return Border.BorderType(proxyTypeValue, actualData)
    }

}

/** The type token of the dashed border's payload, so Gson can read it back through .type. */
private class DashedBorderTypeToken : TypeToken<DashedBorderData>()
