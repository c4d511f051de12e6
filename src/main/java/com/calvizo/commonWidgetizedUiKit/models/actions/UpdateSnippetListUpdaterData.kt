/*
 * Serializable Gson model mapping string keys under "data" to CwSnippetListUpdaterPayload values.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSnippetListUpdaterData(
    @SerializedName("data")
    @Expose
    val snippetListUpdaterData: Map<String, CwSnippetListUpdaterPayload>? = mutableMapOf()
): Serializable
