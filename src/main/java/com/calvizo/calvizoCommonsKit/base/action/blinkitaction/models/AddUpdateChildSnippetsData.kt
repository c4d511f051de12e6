/*
 * Carries nullable Gson-mapped fields: an id, a list of snippet ids, a container id and a flag for
 * skipping the update. Each field defaults to null, so missing JSON keys stay null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddUpdateChildSnippetsData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("snippet_ids") @Expose var snippetsIds: List<String>? = null,
    @SerializedName("container_id")
    @Expose
    val containerId: String? = null,
    @SerializedName("should_skip_update")
    @Expose
    val shouldSkipUpdate: Boolean? = null
) : Serializable {
    override fun toString(): String {
        // Lists fields under their Kotlin names, so the output shows snippetsIds rather than the
        // JSON key snippet_ids.
        return "AddUpdateChildSnippetsData(id=${id}, snippetsIds=${snippetsIds}, containerId=${containerId}, shouldSkipUpdate=${shouldSkipUpdate})"
    }
}
