/*
 * Gson deserializer that reads the type and id strings, turns the object's payload into a class
 * picked by that type, and wraps all three in a top snippet.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class AddressTemplateTopSnippetDataDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): Any {
        val jsonObject = jsonElement?.asJsonObject
        val itemType = jsonObject?.get("type")?.asString
        val itemId = jsonObject?.get("id")?.asString
        // Any type other than location_contact_details, or a missing type, leaves data null.
        val itemData = itemType?.let {
            // The payload sits under a key named after the item type
            val clazz = when (it) {
                "location_contact_details" -> LocationContactDetails::class.java
                else -> null
            }
            // Data also stays null when the shared AtomicLibInit Gson is null.
            clazz?.let { c -> AtomicLibInit.gson?.fromJson(jsonObject?.get(it), c) }
        }
        return AddressTemplateTopSnippetData(id = itemId, type = itemType, data = itemData)
    }
}
