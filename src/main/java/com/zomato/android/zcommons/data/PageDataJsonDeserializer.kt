/*
 * Builds a PageCustomData from raw JSON by reading its type field and, for the search type only,
 * decoding the payload with the shared Gson into the SearchTypeToken type; any other type yields
 * null page data.
 */
package com.zomato.android.zcommons.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.lang.reflect.Type

class PageDataJsonDeserializer : JsonDeserializer<Any?> {

    companion object {}

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val jsonObject = json?.asJsonObject
        val pageTypeJsonElement = jsonObject?.get("type")
        val pageType = pageTypeJsonElement?.asString
        val pageDataObject = json?.asJsonObject
        val pageTypeString = pageTypeJsonElement?.asString
        // Only "search" maps to a target type; for example, type "offers" leaves typeToken null,
        // so the let block below is skipped and pageData is null.
        val typeToken = if (pageTypeString == "search") {
            SearchTypeToken().type
        } else {
            null
        }

        // The payload may sit under the page type key, "data" or "content"
        val pageData = typeToken?.let { type ->
            val mainDataObject = pageDataObject?.get(pageTypeString)
                ?: pageDataObject?.get("data")
                ?: pageDataObject?.get("content")
            // getGson() is reached through a safe call, so when it returns null, pageData stays
            // null instead of the parse failing.
            AtomicLibInit.getGson()?.fromJson<Any>(
                mainDataObject,
                type
            )
        }

        return PageCustomData(pageType, pageData)
    }

}
