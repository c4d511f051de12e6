/*
 * List item data for the universal recycler view that carries rating snippets read from the JSON
 * key rating_snippets. Each element is parsed by its own adapter.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RatingSnippetRendererData(
    @SerializedName("rating_snippets")
    @Expose
    val ratingData: List<RatingSnippetItemData>? = null
) : UniversalRvData {
    override fun toString(): String {
        return "RatingSnippetRendererData(ratingData=$ratingData)"
    }
}
