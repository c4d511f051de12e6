/*
 * Holds one optional snippet, read by Gson from the "snippet" key, as a snippet-list update whose
 * isSticky is always true and whose getType returns a fixed tag.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateStickySnippetPayload(
    @Expose
    @SerializedName(SNIPPET)
    val snippet: CwBaseSnippetModel? = null
) : ISnippetListUpdater {
    fun getType(): String {
        return "update_sticky_snippet"
    }

    override val isSticky: Boolean
        get() = true

    companion object {
        const val SNIPPET = "snippet"
    }
}
