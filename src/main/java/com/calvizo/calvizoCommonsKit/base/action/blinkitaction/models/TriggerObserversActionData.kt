/*
 * Gson model for a trigger-observers action: a trigger name, the actions to run, an operation type
 * and a forced flag, each read from its snake_case JSON key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriggerObserversActionData(@Expose @SerializedName("trigger") val trigger: String? = null, @Expose @SerializedName("actions") val actions: List<ActionItemData>? = listOf(),
@Expose @SerializedName("operation_type") val operationType: String? = null, @Expose @SerializedName("is_forced") val isForced: Boolean? = null) : Serializable {

    /**
     * Fixed action key, the same for every instance whatever its field values.
     */
    fun getType(): String = "trigger_observers"

    override fun toString(): String {
        var str = ""
        str += "TriggerObserversActionData(trigger="+trigger+", actions="+actions+", operationType="+operationType+", isForced="+isForced+")"
        return str
    }
}
