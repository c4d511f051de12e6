/*
 * Decodes APIData from JSON by reading the "type" string, choosing a payload type for the two
 * known values, and then parsing the payload stored under the key named by that type.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.android.zcommons.utils.GsonProvider
import java.lang.reflect.Type

class APIDataDeserialiser : JsonDeserializer<APIData> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): APIData {
        val jsonObject = json?.asJsonObject

        val apiTypeData = jsonObject?.get(APIData.TYPE)

        val apiType = GsonProvider.getChatGson()?.fromJson(apiTypeData,String::class.java)

        // Case is ignored here, so "AutoSuggestion_API" picks the autosuggestion type. Any other
        // value, or a missing type, leaves the data null.
        val targetClass: Type? = when (apiType?.lowercase(java.util.Locale.ROOT)){
            "autosuggestion_api" -> AutoSuggestionApiType().type
            "blank_state_api" -> BlankStateApiType().type
            else -> null
        }
        val data :Any? = targetClass?.let {
            // The payload is stored under the key named by the original (non-lowercased) type
            val apiTypeData = jsonObject?.get(apiType)
            GsonProvider.getChatGson()?.fromJson<Any>(apiTypeData,it)
        }
        // apiType keeps its received casing, even when no payload class matched.
        return APIData(apiType,data)
    }
}
