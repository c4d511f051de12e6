/*
 * Pairs the collapsed and expanded forms of a header snippet, each read by Gson from its own JSON
 * key.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Neither parameter has a default, so code that builds this directly must pass both, even when the
 * value is null.
 */
data class HeaderSnippetDataType5(
    @Expose @SerializedName("collapsed_data") val collapsedSnippetData: CollapsedSnippetData?,
    @Expose @SerializedName("expanded_data") val expandedSnippetData: ExpandedSnippetData?,
): BaseSnippetData(), UniversalRvData, RvItemHelper, Serializable
