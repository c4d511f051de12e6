/*
 * Gson payload that carries an optional list of snippets under the "snippets" key, as a kind of
 * BaseSavedSnippetsPayload.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetSavedSnippetsPayload(
    @SerializedName("snippets")
    @Expose
    val snippets: List<CwBaseSnippetModel>? = null
) : BaseSavedSnippetsPayload()
