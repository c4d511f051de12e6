/*
 * Carries a Gson-parsed list of actions and a delay value, tagged with a fixed type name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DelayedActionData(
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
    @SerializedName("delay") @Expose val delay: Long? = null
) : Serializable {

    companion object

    /**
     * Fixed tag; it does not depend on the parsed fields.
     */
    fun getType(): String = "delayed_action"
}
