/*
 * Builds a SubTabV2 from a JSON object by reading its type field and passing the object and that
 * type to the inherited deserialiseSnippet, which produces the payload.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SubTabV2Deserializer : GenericSnippetJsonDeserialiser<Any>() {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        // asJsonObject throws if the element is not a JSON object.
        val subtab: JsonObject? = json?.asJsonObject
        // A JSON null type counts as absent, so asString is never called on it.
        val type = subtab?.get(SubTabV2.TYPE)?.takeIf { !it.isJsonNull }

        return SubTabV2(
            subTabType = type?.asString,
            data = deserialiseSnippet(subtab, type?.asString)
        )

    }
}
