/*
 * A removal payload that adds the id of the snippet that triggered the removal.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveRecommendationsPayload(
    @Expose
    @SerializedName(TRIGGERED_BY_SNIPPET_ID)
    val triggeredBySnippetId: String? = null
) : RemoveSnippetsPayload() {
    companion object {
        const val TRIGGERED_BY_SNIPPET_ID = "triggered_by_snippet_id"
    }

    override fun toString(): String {
        return "RemoveRecommendationsPayload(triggeredBySnippetId=$triggeredBySnippetId)"
    }
}
