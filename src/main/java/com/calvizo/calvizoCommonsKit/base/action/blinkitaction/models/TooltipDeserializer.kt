/*
 * Converts a tooltip action JSON object into ShowTooltipActionData by pulling the identity,
 * config, view type and items members out one at a time and parsing each with the Gson instance
 * from AtomicLibInit, not the passed context. When json is null, every field comes out null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class TooltipDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val jsonObject = json?.asJsonObject
        val identityJson = jsonObject?.get("identity")
        val configJson = jsonObject?.get("config")
        // Prefers "view_type" and reads "type" only when the "view_type" member is absent.
        val viewType = jsonObject?.get("view_type") ?: jsonObject?.get("type")
        // Manually deserialize the fields
        val identityData = AtomicLibInit.getGson()?.fromJson(identityJson, IdentificationData::class.java)
        val configData = AtomicLibInit.getGson()?.fromJson(configJson, ShowTooltipActionData.TooltipConfigData::class.java)
        val viewTypeData = AtomicLibInit.getGson()?.fromJson(viewType, String::class.java)
        val itemsJson = jsonObject?.get("items")
        // The anonymous subclass keeps the generic list type at runtime, so Gson builds
        // TooltipItems elements instead of plain maps.
        val listType = object : TypeToken<List<TooltipItems?>?>() {}.type
        val items: Any? = AtomicLibInit.getGson()?.fromJson<Any>(itemsJson, listType)

        // Return the deserialized object
        return ShowTooltipActionData(identityData, configData, viewTypeData,items as List<TooltipItems>?)
    }
}
