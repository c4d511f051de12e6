/*
 * Groups an id, a container id and a list of snippet ids, mapped from the "id", "container_id" and
 * "snippet_ids" keys.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id and snippetsIds are var and can be reassigned after parsing, while containerId stays fixed.
 */
data class AddRemoveChildSnippetsData(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("snippet_ids")
    @Expose
    var snippetsIds: List<String>? = null,
    @SerializedName("container_id")
    @Expose
    val containerId: String? = null
) : Serializable
