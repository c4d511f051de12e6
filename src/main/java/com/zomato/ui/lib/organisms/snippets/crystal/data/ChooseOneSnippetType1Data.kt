/*
 * Wraps the list of choices for a choose-one snippet, read from the JSON items key, and exposes it
 * as UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data


import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

public final data class ChooseOneSnippetType1Data(@SerializedName("items") @Expose val items: List<ChooseSnippetItemData>? = null) : UniversalRvData {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChooseOneSnippetType1Data) {
            return false
        }
        if (items != other.items) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // A null items list hashes to 0, while an empty list hashes to 1 under the List contract,
        // and equals also keeps the two apart.
        return items?.hashCode() ?: 0
    }

    public override fun toString(): String {
        return "ChooseOneSnippetType1Data(items=$items)"
    }
}
