/*
 * Describes an interactive item inside a snippet as parsed from JSON; state, the saved-cart flag
 * and interactiveSnippetData are var so they can change after parsing, while the ids and
 * successAction stay fixed.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class SnippetStateStatusData(
    @Expose
    @SerializedName("snippet_id") val snippetId: String? = null,

    @Expose
    @SerializedName("interactive_item_id") val interactiveItemId: String? = null,

    @Expose
    @SerializedName("state") var state: String? = null,

    @Expose
    @SerializedName("success_action") val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("should_save_in_saved_cart") var shouldSaveInSavedCart: Boolean? = null,

    @Expose
    @SerializedName("interactive_snippet_data") var interactiveSnippetData: String? = null
) : Serializable {
    /**
     * The only named state value here; state stays a free string.
     */
    companion object {
        const val STATE_DISABLED = "disabled"
    }
}
