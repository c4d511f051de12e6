package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import java.io.Serializable

/**
 * Rows under a crystal snippet of type 5. While collapsed only [collapsedStateCount] rows show
 * (all when it is null), the last of them being [collapsedStateButton]; once expanded every item
 * shows, followed by [expandedStateButton].
 */
data class SnippetType5VerticalSubtitles(
    @SerializedName("items")
    @Expose
    val items: List<CrystalSnippetDataType1>? = null,
    @SerializedName("collapsed_state_count")
    @Expose
    val collapsedStateCount: Int? = null,
    @SerializedName("collapsed_state_button")
    @Expose
    val collapsedStateButton: CrystalSnippetDataType1? = null,
    @SerializedName("expanded_state_button")
    @Expose
    val expandedStateButton: CrystalSnippetDataType1? = null,
) : Serializable
