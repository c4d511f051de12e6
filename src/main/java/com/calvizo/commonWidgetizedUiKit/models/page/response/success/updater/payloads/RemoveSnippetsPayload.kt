/*
 * The base removal payload for the snippet list, which selects snippets by explicit ids, an id
 * prefix or a regex, along with an optional strategy string. It is open so that
 * RemoveRecommendationsPayload can extend it.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equality is by identity and toString is the default one from
 * Object.
 */
open class RemoveSnippetsPayload(
    @Expose
    @SerializedName(SNIPPET_IDS_TO_REMOVE)
    open val snippetIds: List<String>? = null,
    @Expose
    @SerializedName(SNIPPET_PREFIX_ID_TO_REMOVE)
    open val snippetPrefixId: String? = null,
    @Expose
    @SerializedName(SNIPPET_REGEX_TO_REMOVE)
    open val snippetRegexToRemove: String? = null,
    @Expose
    @SerializedName(STRATEGY)
    open val strategy: String? = null
): ISnippetListUpdater {
    companion object {
        const val SNIPPET_IDS_TO_REMOVE = "snippet_ids_to_remove"
        const val SNIPPET_PREFIX_ID_TO_REMOVE = "snippet_prefix_id_to_remove"
        const val SNIPPET_REGEX_TO_REMOVE = "snippet_regex_to_remove"
        const val STRATEGY = "strategy"
    }

    override val isSticky: Boolean get() = false
}
