package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import java.lang.reflect.Type

/**
 * Reads a snippet header: its "type", and its data as the snippet of that type (from "data", or
 * else from the key named after the type). An unknown type leaves the data null.
 */
class HeaderJsonDeserializer : GenericSnippetJsonDeserialiser<SnippetHeaderResponseData>() {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetHeaderResponseData {
        // A JSON null or a non-object header gives an empty header rather than a parse failure.
        val header: JsonObject? = json?.takeIf { it.isJsonObject }?.asJsonObject
        val type = header?.get(SnippetHeaderResponseData.TYPE)?.takeIf { it.isJsonPrimitive }?.asString
        return SnippetHeaderResponseData(
            type = type,
            data = deserialiseSnippet(header, type)
        )
    }
}
