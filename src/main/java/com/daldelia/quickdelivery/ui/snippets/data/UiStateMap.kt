package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model pairing one snippet with the snippets listed under "dependent_snippets"; both default
 * to null when absent. [snippets] are the snippets that one ui state of a card shows.
 */
data class UiStateMap(
    @Expose
    @SerializedName("data")
    val data: CwBaseSnippetModel? = null,
    @Expose
    @SerializedName("dependent_snippets")
    val dependentSnippets : List<CwBaseSnippetModel> ?= null,
    @Expose
    @SerializedName("snippets")
    val snippets: List<CwBaseSnippetModel>? = null
)
