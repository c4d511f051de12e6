/*
 * Describes one tooltip entry read from JSON through Gson: a required title, an optional value,
 * and optional primary and secondary actions, which it exposes through SecondaryActionsProvider
 * and AccessibleItem.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable

data class TooltipItems(
    @SerializedName("title") @Expose val title: TextData,
    @SerializedName("value") @Expose val value: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?
) : Serializable, SecondaryActionsProvider, AccessibleItem {
    /**
     * Prints all four constructor properties in declaration order, with nested objects shown
     * through their own toString.
     */
    override fun toString(): String {
        return "TooltipItems(title=$title, value=$value, " +
            "clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
