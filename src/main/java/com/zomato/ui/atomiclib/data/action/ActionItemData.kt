package com.zomato.ui.atomiclib.data.action

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable

@JsonAdapter(value = ActionItemJsonDeserializer::class)
open class ActionItemData constructor(
        @Expose @SerializedName(value = "type") var actionType: String? = null,
        @Expose @SerializedName(value = "data") var actionData: Any? = null,
        var actionIdentifier: Int = Int.MIN_VALUE,
        var postBackParams: String? = null,
        var interactionId: String? = null,
        val maxTriggerCount: Int = Int.MAX_VALUE,
        val maxTriggerCountScope: String? = null

) : Serializable {
    var snippetIdentifier: String? = null
    open var alternateFlowTypeHandling : String? = null

    /**
     * Only the constructor fields are copied; snippetIdentifier and alternateFlowTypeHandling on
     * the copy start as null.
     */
    fun copy(
            actionType: String? = this.actionType,
            actionData: Any? = this.actionData,
            actionIdentifier: Int = this.actionIdentifier,
            postBackParams: String? = this.postBackParams,
            interactionId: String? = this.interactionId,
            maxTriggerCount: Int = this.maxTriggerCount,
            maxTriggerCountScope: String? = this.maxTriggerCountScope
    ): ActionItemData {
        return ActionItemData(
                actionType,
                actionData,
                actionIdentifier,
                postBackParams,
                interactionId,
                maxTriggerCount,
                maxTriggerCountScope
        )
    }

    /**
     * A copy of this action tied to the page [pageId] (kept as its actionIdentifier, which page
     * level handlers compare with their page's id).
     */
    fun copy(pageId: Int): ActionItemData = copy(actionIdentifier = pageId)

    /**
     * Hands this action to the host app's action handler; does nothing before the library has a
     * host.
     */
    fun performAction(context: Context) {
        AtomicLibInit.host?.handleAction(context, this, null)
    }

    companion object {

        /**
         * An action built with the names some callers give its identifiers: the page or product
         * the action belongs to ([pageId], [productId], [requestCode], [universalId], [id]: all kept
         * as [actionIdentifier], the first one set wins) and a string id that routes its result back
         * ([actionId], [extraParams]: kept as [interactionId]).
         */
        operator fun invoke(
            actionType: String? = null,
            actionData: Any? = null,
            pageId: Int? = null,
            productId: Int? = null,
            requestCode: Int? = null,
            universalId: Int? = null,
            id: Int? = null,
            actionId: String? = null,
            extraParams: String? = null,
            postBackParams: String? = null
        ): ActionItemData = ActionItemData(
            actionType = actionType,
            actionData = actionData,
            actionIdentifier = pageId ?: productId ?: requestCode ?: universalId ?: id ?: Int.MIN_VALUE,
            postBackParams = postBackParams,
            interactionId = actionId ?: extraParams
        )

        /**
         * JSON keys read by ActionItemJsonDeserializer; "deserializer_type" is passed to
         * parseActionData but not used there.
         */
        const val TYPE = "type"
        const val DESERIALIZER_TYPE = "deserializer_type"
        const val POSTBACK_PARAMS = "postback_params"
        const val INTERACTION_ID = "interaction_id"
        const val MAX_TRIGGER_COUNT = "max_trigger_count"
        const val MAX_TRIGGER_COUNT_SCOPE = "max_trigger_count_scope"
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"
    }
}
