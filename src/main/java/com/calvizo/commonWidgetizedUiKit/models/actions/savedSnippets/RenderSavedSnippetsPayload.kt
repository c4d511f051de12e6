package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payload used to render a range of the saved snippets, from [startSnippetId] to [endSnippetId].
 * It also carries conditional header and footer snippets and the
 * [snippetsUpdateActions] for conditional updates.
 */

data class RenderSavedSnippetsPayload(
    @SerializedName(value = "start_snippet_id") @Expose override val startSnippetId: String? = null,
    @SerializedName(value = "end_snippet_id") @Expose override val endSnippetId: String? = null,
    @SerializedName(value = "item_count") @Expose val itemCount: Int? = null,
    @SerializedName(value = "conditional_header_snippets") @Expose var conditionalHeaders: List<ConditionalSnippets>? = null,
    @SerializedName(value = "conditional_footer_snippets") @Expose var conditionalFooters: List<ConditionalSnippets>? = null,
    @SerializedName(value = "snippets_update_actions") @Expose var snippetsUpdateActions: GroupedSnippetsUpdateActions? = null,
) : BaseSavedSnippetsPayload(), SnippetsRangeIdsProvider {
    /**
     * Rendered ranges are never sticky.
     */
    override val isSticky: Boolean get() = false
}
