/*
 * Gson-mapped payload carrying the start and end snippet ids of a range to remove; either id may
 * be null.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.SnippetsRangeIdsProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveSnippetsRangePayload(
    @SerializedName("start_snippet_id") @Expose override val startSnippetId: String? = null,
    @SerializedName("end_snippet_id") @Expose override val endSnippetId: String? = null
) : SnippetsRangeIdsProvider {

    /**
     * Fixed at false for every instance; no JSON key sets it.
     */
    override val isSticky: Boolean get() = false
}
