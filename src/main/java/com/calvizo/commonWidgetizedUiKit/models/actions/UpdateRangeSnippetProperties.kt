/*
 * Gson model naming a snippet range by start and end ids through SnippetsRangeIdsProvider, paired
 * with a GroupedSnippetsUpdateActions value.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.GroupedSnippetsUpdateActions
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.SnippetsRangeIdsProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateRangeSnippetProperties(
    @SerializedName("start_snippet_id")
    @Expose
    override val startSnippetId: String? = null,

    @SerializedName("end_snippet_id")
    @Expose
    override val endSnippetId: String? = null,

    @SerializedName("snippets_update_actions")
    @Expose
    var snippetsUpdateActions: GroupedSnippetsUpdateActions? = null

): SnippetsRangeIdsProvider {
    /**
     * Fixed false and not read from JSON, so this range is never reported as sticky.
     */
    override val isSticky: Boolean
        get() = false
}
