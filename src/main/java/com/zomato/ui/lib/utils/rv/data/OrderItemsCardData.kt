/*
 * Gson fills clickAction from the click_action key, and it stays null when that key is absent. The
 * class supports Java serialization.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OrderItemsCardData(
    @SerializedName(
        "click_action"
    )
    @Expose val clickAction: ActionItemData? = null
) : Serializable
