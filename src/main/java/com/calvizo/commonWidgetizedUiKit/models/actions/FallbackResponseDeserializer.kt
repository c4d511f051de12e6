/*
 * Builds a FallbackResponse from a JSON object. It keeps the response element as raw JSON text and
 * reads ttl as a Long through the shared CommonsKitConfig Gson instance rather than the passed
 * context.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FallbackResponseDeserializer : JsonDeserializer<FallbackResponse> {

    val gson: Gson = CommonsKitConfig.gson


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FallbackResponse? {
        // A non-object element makes asJsonObject throw.
        return json?.asJsonObject?.let { jsonObject ->
            val response = jsonObject.get(FallbackResponse.RESPONSE)?.toString()
            // A missing ttl key passes null to fromJson, which then returns null.
            val ttl = gson.fromJson(jsonObject.get(FallbackResponse.TTL), Long::class.java)
            FallbackResponse(response, ttl)
        }
    }
}
