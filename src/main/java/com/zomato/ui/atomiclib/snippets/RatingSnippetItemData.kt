/*
 * Holds a rating type string and an untyped payload. Gson builds this class through
 * RatingItemJsonDeserializer, named in the annotation, and TYPE holds the key "type".
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(
    var ratingType: String? = null,
    var ratingData: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
    }

    override fun toString(): String {
        return "RatingSnippetItemData(ratingType=$ratingType, ratingData=$ratingData)"
    }
}
