/*
 * Holds a parsed action's type, typed payload, identifier, interaction id and trigger limits,
 * along with the JSON key names the deserializer reads.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Generic action model whose `type` field selects the class of its data;
 * deserialized with [CalvizoActionDeserializer] and convertible to [ActionItemData].
 */
@JsonAdapter(CalvizoActionDeserializer::class)
class CalvizoGenericActionData(
    @SerializedName(TYPE) @Expose val type: String? = null,
    @SerializedName(DATA) @Expose val data: Any? = null,
    var identifier: Int = -1,
    var interactionId: String? = null,
    val maxTriggerCount: Int = Int.MAX_VALUE,
    val maxTriggerCountScope: String? = null
) : Serializable {

    /**
     * Renaming any of these keys changes which JSON fields CalvizoActionDeserializer picks up.
     */
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val INTERACTION_ID = "interaction_id"
        const val MAX_TRIGGER_COUNT = "max_trigger_count"
    }

    /**
     * Passes the fields to ActionItemData by position, with null as the fourth argument, so the
     * order must match that constructor's parameters.
     */
    fun toActionItemData(): ActionItemData =
        ActionItemData(
            type,
            data,
            identifier,
            null,
            interactionId,
            maxTriggerCount,
            maxTriggerCountScope
        )
}
