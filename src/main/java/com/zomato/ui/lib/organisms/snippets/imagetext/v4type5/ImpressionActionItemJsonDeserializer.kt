/*
 * Turns JSON into ImpressionActionData. The base deserializer first parses the shared action
 * fields, then the delay key is read from the same object, and both are copied into a new
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class ImpressionActionItemJsonDeserializer : ActionItemJsonDeserializer() {
    override fun deserializeActionItem(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        // Overriding this hook makes each item this adapter parses come back as the impression
        // subtype.
        return deserializeImpressionActionData(json, typeOfT, context)
    }

    fun deserializeImpressionActionData(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ImpressionActionData {
        val actionData = super.deserializeActionItem(json, typeOfT, context)
        // A missing delay key yields null, while a json that is not an object makes asJsonObject
        // throw.
        val delay = json?.asJsonObject?.get(ImpressionActionData.KEY_DELAY)?.asLong

        // Copies the base action fields and adds the delay
        return ImpressionActionData(null).apply {
            actionType = actionData.actionType
            this.actionData = actionData.actionData
            actionIdentifier = actionData.actionIdentifier
            postBackParams = actionData.postBackParams
            this.delay = delay
        }
    }
}
