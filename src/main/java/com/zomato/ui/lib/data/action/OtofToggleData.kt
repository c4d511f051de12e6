/*
 * Action payload for a toggle tied to one item: its name, a Double amount and whether it is
 * selected, each nullable with no default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OtofToggleData(
    @Expose
    @SerializedName("item_name")
    val itemName: String?,
    @Expose
    @SerializedName("amount")
    val amount: Double?,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean?
): ActionData
