/*
 * Lists the ids of sticky snippets to remove for one sticky type. It implements Serializable, but
 * unlike the other payloads here it does not implement the snippet list updater interface.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemovePageStickySnippets(
    @SerializedName("snippet_ids_to_remove")
    @Expose
    val snippetIds: List<String>? = null,

    @SerializedName("type")
    @Expose
    val type: StickyType? = null
) : Serializable {
    override fun toString(): String {
        return "RemovePageStickySnippets(snippetIds=$snippetIds, type=$type)"
    }
}
