/*
 * Holds a rating snippet as a nullable type string and an untyped data payload, which serialize
 * under the keys in the companion constants.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson parses this class with RatingItemJsonDeserializer instead of its reflective adapter.
 */
@JsonAdapter(RatingItemJsonDeserializer::class)
data class BRatingSnippetItemData(
    @Expose @SerializedName(TYPE) var ratingType: String? = null,
    @Expose @SerializedName(DATA) var ratingData: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
    }
}
