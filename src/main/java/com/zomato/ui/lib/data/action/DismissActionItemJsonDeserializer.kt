/*
 * Turns a dismiss action's JSON into DismissActionItemData. The base parser first fills the shared
 * action fields. The three dismiss keys are then read straight off the JSON object and copied,
 * together with the shared fields, into a fresh instance. The generic entry point and the typed
 * one both end in deserialize.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import com.zomato.ui.lib.data.action.DismissActionItemData.Companion.DELAY
import com.zomato.ui.lib.data.action.DismissActionItemData.Companion.DISMISS_IN_BACKSTACK
import com.zomato.ui.lib.data.action.DismissActionItemData.Companion.PAGE_ID
import java.lang.reflect.Type

class DismissActionItemJsonDeserializer: ActionItemJsonDeserializer() {
    override fun deserializeActionItem(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        return deserialize(json, typeOfT, context)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DismissActionItemData {
        // This calls the base implementation explicitly, because calling the overridden
        // deserializeActionItem here would loop back into this method forever.
        val actionItemData = super.deserializeActionItem(json,typeOfT,context)
        // A missing key yields null rather than false, because get returns null and the safe calls
        // stop there.
        val dismissInBackstack = json?.asJsonObject?.get(DISMISS_IN_BACKSTACK)?.asBoolean
        val pageId = json?.asJsonObject?.get(PAGE_ID)?.asString
        val delay = json?.asJsonObject?.get(DELAY)?.asFloat
        return DismissActionItemData().apply {
            this.actionType = actionItemData.actionType
            this.actionData = actionItemData.actionData
            this.actionIdentifier = actionItemData.actionIdentifier
            this.postBackParams = actionItemData.postBackParams
            this.dismissInBackstack = dismissInBackstack
            this.pageId = pageId
            this.delay = delay
        }
    }
}
