/*
 * Names a parent and either child ids or an id prefix for removing that parent's children. Gson
 * can fill childIds from JSON, and the consumer hook can also set it later.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.base.action.interfaces.SnippetIdsConsumer
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveContainerSnippetChildrenPayload(
    @SerializedName(PARENT_ID)
    @Expose
    val parentId: String?  = null,
    @SerializedName(CHILD_IDS)
    @Expose
    var childIds: List<String>? = null,
    @SerializedName(PREFIX_ID)
    @Expose
    val prefixId: String? = null
) : ISnippetListUpdater, SnippetIdsConsumer {

    /**
     * These constants serve as annotation arguments, so changing them changes the JSON field names
     * that are read and written.
     */
    companion object {
        const val PARENT_ID = "parent_id"
        const val CHILD_IDS = "child_ids"
        const val PREFIX_ID = "prefix_id"
    }

    /**
     * This replaces childIds instead of appending to it, so the last call wins.
     */
    override fun addSnippetIds(snippetIds: List<String>) {
        childIds = snippetIds
    }

    override val isSticky: Boolean get() = false

    override fun toString(): String {
        return "RemoveContainerSnippetChildrenPayload(parentId=$parentId, childIds=$childIds, prefixId=$prefixId)"
    }
}
