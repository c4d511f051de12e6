package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating
import java.io.Serializable

/**
 * One row of the add-rating snippet type 3: the name of the dish being rated and its star bar,
 * whose chosen rating is kept in starRating.preSelectedRating.
 */
data class AddRatingSnippetType3ChildData(
    @Expose @SerializedName("title") val childTitle: String? = null,
    @Expose @SerializedName("star_rating") val starRating: StarRating? = null,
) : Serializable
