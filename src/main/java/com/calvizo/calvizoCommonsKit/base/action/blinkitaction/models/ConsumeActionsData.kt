/*
 * Holds a Gson-parsed key and one-time flag, plus extras set at runtime through ExtrasReceiver,
 * and uses those extras to fill in the data of another action before it runs.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.Dimensions
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ExtrasReceiver
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotDimensionAccessor
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint
import com.calvizo.calvizoCommonsKit.utils.interfaces.SerializableCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ConsumeActionsData(
    @SerializedName("key") @Expose val key: String? = null,
    @SerializedName("should_consume_one_time") @Expose val shouldConsumeOneTime: Boolean? = null,
    @JvmField
    var extras: Map<String, Any>? = mutableMapOf()
) : Serializable, ExtrasReceiver {

    companion object {}

    /**
     * Swaps in the whole map; null is stored as given, and curateAction then sees no extras.
     */
    override fun setExtras(extras: Map<String, Any>?) {
        this.extras = extras
    }

    // Passes the anchor pivot, dimension and extras on to a clone of the action's data when one is available.
    fun curateAction(actionItemData: ActionItemData): ActionItemData {
        // With no clone the original actionData is used, so the pivot, dimension and extras below
        // are written onto the shared object.
        val actionData = (actionItemData.actionData as? SerializableCloneProvider)?.getClone()
            ?: actionItemData.actionData
        (actionData as? PivotDimensionAccessor)?.let {
            // A missing key, wrong type or null extras sets the field to null, clearing any
            // earlier value.
            it.pivot = extras?.get("anchor_view_pivot") as? PivotPoint
            it.dimension = extras?.get("anchor_view_dimension") as? Dimensions
        }
        (actionData as? ExtrasReceiver)?.setExtras(extras)

        (actionData as? SerializableCloneProvider)?.let {
            // The returned item holds the clone; otherwise the original item is returned as is.
            return actionItemData.copy(actionData = it)
        } ?: return actionItemData
    }
}
