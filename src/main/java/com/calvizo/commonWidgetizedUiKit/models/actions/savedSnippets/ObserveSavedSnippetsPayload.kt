/*
 * Wraps one nullable list of actions, read from "actions", as a BaseSavedSnippetsPayload.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class ObserveSavedSnippetsPayload(

    @Expose
    @SerializedName("actions")
    val actions: List<ActionItemData>? = null,

) : BaseSavedSnippetsPayload() {

    /**
     * Equality and hashing depend only on actions, never on the inherited key. A null list hashes
     * to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObserveSavedSnippetsPayload) return false

        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        return actions?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ObserveSavedSnippetsPayload(actions=$actions)"
    }

}
