/*
 * Builds CustomAlertV2ActionData by reading the type string, asking the UiLibBridge communicator
 * for the matching Java type, then parsing the nested payload with the shared AtomicLibInit Gson
 * instance.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.reflect.Type

class CustomAlertV2Deserializer : JsonDeserializer<Any?> {
    /**
     * Returns null for null JSON or a missing type, and asJsonObject throws when the JSON is not
     * an object.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any? =
        json?.asJsonObject?.let { jsonObject ->
            val typeStr = jsonObject["type"]?.asString ?: return@let null
            val type = UiLibBridge.communicator?.getActionDataType(typeStr)
            // The alert payload is stored under a key equal to its type
            val itemObjJson = jsonObject[typeStr]
            // For input such as {"type":"x","x":{...}}, an unresolved type or a null gson leaves
            // alertData null while "x" is kept.
            val itemObj = type?.let { AtomicLibInit.gson?.fromJson<Any>(itemObjJson, it) }
            CustomAlertV2ActionData(typeStr, itemObj)
        }
}
