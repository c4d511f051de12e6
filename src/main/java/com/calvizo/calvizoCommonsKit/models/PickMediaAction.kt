/*
 * Describes a request to pick media, read from JSON by Gson: storage and curation keys, a count
 * limit, an id prefix, allowed MIME types and actions to run on success.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field defaults to null except pickMediaType, which is "gallery" when no type is given.
 */
data class PickMediaAction(
    @Expose @SerializedName("storage_key") val storageKey: String? = null,
    @Expose @SerializedName("curation_key") val curationKey: String? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null,
    @Expose @SerializedName("prefix_id") val prefixId: String? = null,
    @Expose @SerializedName("mime_types") val mimeTypes: List<String>? = null,
    @Expose @SerializedName("success_actions") val successActions: List<ActionItemData>? = null,
    @Expose @SerializedName("type") val pickMediaType: String? = "gallery"
):Serializable
