/*
 * Plain Serializable payload pairing a trigger string with a list of action items. Its type tag is
 * fixed in code and not read from JSON.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class RemoveObserversActionData(
    @SerializedName("trigger") @Expose val trigger: String? = null,
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
) : Serializable
{
    // Returns the same constant for every instance.
    fun getType(): String = "remove_observers"
}
