/*
 * Removal payload listing the snippet ids to drop from a keyed saved list; Gson accepts either
 * JSON field name.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveSavedSnippetsPayload(
    @SerializedName(
        value = "snippet_ids", alternate = [
            "snippet_ids_to_remove"
        ]
    ) @Expose val snippetIds: List<String>? = null
) : BaseSavedSnippetsPayload()
