/*
 * Carries snippets to insert and an optional insert position, both nullable and filled by Gson;
 * the position is read from either "position_to_add" or "position" in the JSON.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddSavedSnippetsPayload(

    @Expose
    @SerializedName("snippets")
    val snippets: List<CwBaseSnippetModel>? = null,

    @Expose
    @SerializedName(value = "position_to_add", alternate = ["position"])
    val positionToAdd: Int? = null

) : BaseSavedSnippetsPayload() {

    /**
     * Only snippets and positionToAdd are compared, so two payloads that differ only in the
     * inherited key count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddSavedSnippetsPayload) return false

        if (snippets != other.snippets) return false
        if (positionToAdd != other.positionToAdd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = snippets?.hashCode() ?: 0
        // A null position adds the same as 0, so null snippets with position 3 hash to 3.
        result = 31 * result + (positionToAdd ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddSavedSnippetsPayload(snippets=$snippets, positionToAdd=$positionToAdd)"
    }
}
