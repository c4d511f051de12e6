/*
 * Pairs an "increment" item with a "decrement" item, and each item joins a "reach_count" number
 * with an ActionItemData click action.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class NthClickAction(
        @Expose
        @SerializedName("increment")
        val incrementClickAction: NthClickActionItem? = null,

        @Expose
        @SerializedName("decrement")
        val decrementClickAction: NthClickActionItem? = null
) : Serializable{

    /**
     * Because this class is inner, each item holds a reference to its enclosing NthClickAction,
     * which is also Serializable and is written along with the item.
     */
    inner class NthClickActionItem(
            @Expose
            @SerializedName("reach_count")
            val reachCount: Int? = null,

            @Expose
            @SerializedName("click_action")
            val clickAction: ActionItemData? = null
    ) : Serializable
}
