/*
 * Holds the display pieces of the snippet as parsed from JSON: title, price, struck-off price,
 * offer tag and rating. Every field is nullable with a null default, so an object missing any key
 * still parses.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CatalogueRecommendationSnippetType1UIConfig(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("price_text") val price: TextData? = null,
    @Expose @SerializedName("strike_off_price_text") val strikeOffPrice: TextData? = null,
    @Expose @SerializedName("offer_tag") val offerTag: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippet: BarRatingData? = null
) : Serializable
