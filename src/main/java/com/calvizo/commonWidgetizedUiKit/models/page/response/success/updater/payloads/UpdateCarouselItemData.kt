/*
 * Gson-mapped payload pairing a snippet with the id of its container; the partial-update
 * deserializer builds it for the "update_carousel_item" type code.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateCarouselItemData(
    @SerializedName("snippet") @Expose var snippet: CwBaseSnippetModel? = null,
    @SerializedName("container_id") @Expose val containerId: String? = null
) : Serializable
