/*
 * Describes a Gson-mapped change to the child snippets of the snippet with the given id: a list of
 * snippet ids, flags for removal and for skipping the update, and an optional container id. Every
 * field is nullable and defaults to null, so any JSON key that is absent stays null.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModifyChildSnippetsData (
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("snippet_ids")
    var snippetsIds: List<String>? = null,

    @Expose
    @SerializedName("should_remove")
    var shouldRemove: Boolean?=null,

    @Expose
    @SerializedName("container_id")
    val containerId: String? = null,

    @Expose
    @SerializedName("should_skip_update")
    var shouldSkipUpdate: Boolean? = null
) : ISnippetListUpdater {
    override val isSticky: Boolean get() = false

    /**
     * This is written by hand in the data class default format, so add any new field here as well.
     */
    override fun toString(): String {
        return "ModifyChildSnippetsData(id=$id, snippetsIds=$snippetsIds, shouldRemove=$shouldRemove, containerId=$containerId, shouldSkipUpdate=$shouldSkipUpdate)"
    }
}
