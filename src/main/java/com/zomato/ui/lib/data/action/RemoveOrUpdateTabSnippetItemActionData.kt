/*
 * Extends RemoveSnippetItemActionData with a tab id and the replacement snippet data read from
 * "updated_data". Both may be null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RemoveOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("updated_data")
    @Expose
    val updateSnippetData: SnippetResponseData? = null
) : RemoveSnippetItemActionData()
