/*
 * Carries a request to remove a child snippet, identified by its parent id and a position. Both
 * values are optional and are filled from JSON by Gson.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveChildSnippetsPayload(

    @Expose
    @SerializedName("parent_id")
    val parentId: String? = null,

    @Expose
    @SerializedName("position")
    val position: Int?=null

) : ISnippetListUpdater {
    /**
     * This always returns false, so this payload never counts as sticky.
     */
    override val isSticky: Boolean get() = false

    override fun toString(): String {
        return "RemoveChildSnippetsPayload(parentId=$parentId, position=$position)"
    }
}
