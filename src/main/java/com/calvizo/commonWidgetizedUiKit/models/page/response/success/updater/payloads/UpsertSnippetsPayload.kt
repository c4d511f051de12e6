/*
 * Describes an insertion of snippets: an anchor id or position, the snippets, an insertion type
 * and a post-animation flag, each an optional Gson field defaulting to null. isSticky is always
 * false, and clone builds a new payload from the same field values.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpsertSnippetsPayload(
    @SerializedName("snippet_id_to_attach")
    @Expose
    override var idToAttach: String? = null,
    @SerializedName("snippet_position_to_attach")
    @Expose
    override var positionToAttach: Int? = null,
    @SerializedName("snippets_to_add")
    @Expose
    override var snippets: List<CwBaseSnippetModel>? = null,
    @SerializedName("insertion_type")
    @Expose
    override var insertionType: String? = null,
    @SerializedName("should_execute_post_animation")
    @Expose
    override var shouldExecutePostAnimation: Boolean? = null
) : BaseAddSnippetPayload {
    override val isSticky: Boolean
        get() = false

    /**
     * The copy is shallow: both payloads share the same snippets list, so changing that list shows
     * in both, while reassigning a var on one leaves the other unchanged.
     */
    override fun clone(): UpsertSnippetsPayload {
        return UpsertSnippetsPayload(
            idToAttach,
            positionToAttach,
            snippets,
            insertionType,
            shouldExecutePostAnimation
        )
    }

    override fun toString(): String {
        return "UpsertSnippetsPayload(" +
                "idToAttach=$idToAttach, " +
                "positionToAttach=$positionToAttach, " +
                "snippets=$snippets, " +
                "insertionType=$insertionType, " +
                "shouldExecutePostAnimation=$shouldExecutePostAnimation" +
                ")"
    }
}
