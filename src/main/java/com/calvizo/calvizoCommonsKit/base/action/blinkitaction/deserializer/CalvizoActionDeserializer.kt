/*
 * Turns a JSON action object into a CalvizoGenericActionData. The type string selects a model
 * class from CommonsKitConfig.actionDataClassesMap, and the network Gson parses the payload into
 * that class. Interaction id and trigger-limit fields are copied alongside the payload. Any
 * exception during parsing is logged at debug level and makes the method return null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData.Companion.DATA
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData.Companion.INTERACTION_ID
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData.Companion.MAX_TRIGGER_COUNT
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData.Companion.TYPE
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import timber.log.Timber
import java.lang.reflect.Type

class CalvizoActionDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // Stays null when the type key is missing or has no registered model class, yet the result
        // is still built with the raw type.
        var genericActionData: Any? = null
        try {
            // A non-object element, including JsonNull, throws here and reaches the catch block,
            // so the method returns null.
            val jsonObject: JsonObject? =
                json?.getAsJsonObject()
            val type: String? = jsonObject?.get(TYPE)?.getAsString()
            val interactionIdElement = jsonObject?.get(INTERACTION_ID)
            val maxTriggerCountElement = jsonObject?.get(MAX_TRIGGER_COUNT)
            val dataJson: JsonObject? = json?.getAsJsonObject()
            val jsonTypeString: String? = jsonObject?.get(TYPE)?.getAsString()
            if (jsonTypeString != null) {
                // The payload is keyed by the action type, falling back to "data"
                val dataJsonElement: JsonElement? = dataJson?.get(jsonTypeString) ?: dataJson?.get(DATA)
                val modelClass =
                    CommonsKitConfig.actionDataClassesMap[jsonTypeString]
                // For example, {"type":"t","t":{...}} parses the inner object of "t" only if "t"
                // is in the map; otherwise the data is left null rather than failing.
                if (modelClass != null) {
                    genericActionData = CommonsKitConfig.getNetworkGson().fromJson(
                        dataJsonElement,
                        modelClass
                    )
                }
            }

            val maxTriggerCountJsonElement =
                jsonObject?.get("max_trigger_count_scope")
            // An explicit JSON null and an absent key both produce a null interaction id.
            val interactionId =
                if (interactionIdElement is JsonNull) null else interactionIdElement?.getAsString()
            // An explicit JSON null or a missing key means no limit, so both fall back to
            // Int.MAX_VALUE; a value of 3 stays 3.
            val maxTriggerCount =
                if (maxTriggerCountElement is JsonNull) Int.MAX_VALUE else maxTriggerCountElement?.getAsInt() ?: Int.MAX_VALUE
            val maxTriggerCountScope =
                maxTriggerCountJsonElement?.getAsString()
            // The identifier is always -1 here; callers can overwrite the mutable field later.
            return CalvizoGenericActionData(
                type,
                genericActionData,
                -1,
                interactionId,
                maxTriggerCount,
                maxTriggerCountScope
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
        return null
    }
}
