/*
 * Gson deserializer for ActionItemData. deserialize hands off to the overridable
 * deserializeActionItem, which reads the action's top-level keys. It then calls parseActionData to
 * turn the payload into whatever Java Type the host app maps to the action's type.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

open class ActionItemJsonDeserializer : JsonDeserializer<ActionItemData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        return deserializeActionItem(json, typeOfT, context)
    }

    /**
     * Open so subclasses can change how the item is built. The result always has actionIdentifier
     * -1, and a missing max_trigger_count becomes Int.MAX_VALUE, so the trigger count is
     * effectively unlimited.
     */
    open fun deserializeActionItem(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        val interactionId = json?.asJsonObject?.get(ActionItemData.INTERACTION_ID)
        val actionType = json?.asJsonObject?.get(ActionItemData.TYPE)
        val deserializerType = json?.asJsonObject?.get(ActionItemData.DESERIALIZER_TYPE)
        val postBackParams = json?.asJsonObject?.get(ActionItemData.POSTBACK_PARAMS)
        val maxTriggerCount = json?.asJsonObject?.get(ActionItemData.MAX_TRIGGER_COUNT)
        val animatorType = json?.asJsonObject?.get(ActionItemData.MAX_TRIGGER_COUNT_SCOPE)
        return ActionItemData(
                actionType = actionType?.asString,
                actionData = parseActionData(
                        json?.asJsonObject,
                        actionType?.asString,
                        deserializerType?.asString
                ),
                actionIdentifier = -1,
                postBackParams = postBackParams?.asString,
                interactionId = interactionId?.asString,
                maxTriggerCount = maxTriggerCount?.asInt ?: Int.MAX_VALUE,
                maxTriggerCountScope = animatorType?.asString

        )

    }

    /**
     * Returns null when the type is absent, when no host is set, when the host maps the type to no
     * Type, or when the library's Gson is unset.
     */
    fun parseActionData(
            jsonObject: JsonObject?,
            type: String?,
            deserialiserType: String?
    ): Any? {
        var model: Any? = null

        type?.run {
            val dataType: Type? = AtomicLibInit.host?.getActionDataType(this)
            // Payload sits under the type's own key, else under "data", else under "content".
            var dataElement = jsonObject?.get(type)

            if (dataElement == null)
                dataElement = jsonObject?.get("data")

            if (dataElement == null)
                dataElement = jsonObject?.get("content")

            dataType?.let{
                // Example: for {"type":"deeplink","deeplink":{...}} with a Type registered for
                // "deeplink", only the object under "deeplink" is parsed; when no candidate key
                // exists the element is null and Gson returns null.
                model = AtomicLibInit.gson?.fromJson(dataElement, dataType)
            }
        }
        return model
    }
}
