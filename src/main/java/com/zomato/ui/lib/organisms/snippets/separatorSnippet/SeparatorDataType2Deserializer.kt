/*
 * Turns the polymorphic separator "config" JSON into a Config by reading its "type" string,
 * picking a Gson target type for the semi-circle or zig-zag shape, and parsing the object stored
 * under the key that equals that type value. The returned Config always keeps the type string,
 * while its data stays null when the type is missing or unknown, or when no shared Gson instance
 * is available.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class SeparatorDataType2Deserializer : JsonDeserializer<SeparatorSnippetDataType2.Config> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SeparatorSnippetDataType2.Config {
        // JsonElement.asJsonObject throws if the element is not a JSON object, so a config given
        // as a string or array fails here instead of yielding an empty Config.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get(SeparatorSnippetDataType2.TYPE)?.asString
        var objectType: Type? = null
        var data: Any? = null
        if (type != null) {
            when (type) {
                SeparatorSnippetDataType2.TYPE_SEMI_CIRCLE -> {
                    objectType = SemiCircleConfigType().type
                }
                SeparatorSnippetDataType2.TYPE_ZIG_ZAG -> {
                    objectType = ZigZagConfigType().type
                }
                else -> {
                }
            }
            // The payload is stored under the key named by the separator type
            val element = jsonObject?.get(type)
            // Unknown types leave objectType null, so data stays null but the type string is still
            // returned.
            if (objectType != null) {
                val gson = AtomicLibInit.gson
                if (gson != null) {
                    data = gson.fromJson(element, objectType)
                }
            }
        }
        return SeparatorSnippetDataType2.Config(type, data)
    }

}
