/*
 * Configures opening a local search with the placeholder text and the snippet for its empty state,
 * both null when absent from JSON.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class OpenLocalSearchClickActionData(
    @Expose @SerializedName("empty_state_snippet") val emptyStateSnippet: SnippetResponseData? = null,
    @Expose @SerializedName("placeholder_text") val placeHolderText: String? = null,
) : Serializable
