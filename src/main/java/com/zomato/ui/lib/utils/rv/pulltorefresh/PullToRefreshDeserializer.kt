/*
 * Builds a PullToRefreshModel from JSON. It reads the optional "type" string and passes it, with
 * the object, to the inherited deserialiseSnippet to produce data.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser

import java.lang.reflect.Type

class PullToRefreshDeserializer : GenericSnippetJsonDeserialiser<Any>() {

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
    ): Any? {
        val jsonObject = json?.asJsonObject
        // A JSON null type counts as absent, so asString is never called on it.
        val typeObject = jsonObject?.get("type")?.takeIf { !it.isJsonNull }
        return PullToRefreshModel(
                type = typeObject?.asString, deserialiseSnippet(jsonObject, typeObject?.asString)
        )
    }

}
