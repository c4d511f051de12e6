/*
 * Gson deserializer that builds a ShakeAnimationData from a JSON object and uses the object's type
 * string to choose the concrete payload class.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ShakeAnimationDataDeserializer: JsonDeserializer<Any> {
    /**
     * With null json every value below is null, so an empty ShakeAnimationData is returned.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        val typeElement = jsonObject?.get(TriggerShakeAnimationActionData.ShakeAnimationData.TYPE)
        val baseType = typeElement?.asString
        // Only shake_type_1 maps to a class, so any other or missing type leaves data null while
        // type keeps the raw string.
        val type = typeElement?.asString?.let {
            when (it) {
                BaseShakeAnimationData.SHAKE_TYPE_1 -> object : TypeToken<ShakeAnimationType1Data>() {}.type
                else -> null
            }
        }
        // The payload is read from the key named after the type, falling back to "data"
        val dataJson = baseType?.let { jsonObject?.get(it) } ?: jsonObject?.get("data")

        // For example, {"type":"shake_type_1","shake_type_1":{...}} yields a
        // ShakeAnimationType1Data as data, and data is also null when AtomicLibInit.gson is null.
        return TriggerShakeAnimationActionData.ShakeAnimationData(type = baseType, data = if (type != null) AtomicLibInit.gson?.fromJson<BaseShakeAnimationData>(dataJson, type) else null)
    }
}
