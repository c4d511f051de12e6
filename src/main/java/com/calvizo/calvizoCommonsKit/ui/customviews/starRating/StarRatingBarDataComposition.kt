package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.StarRatingData

/**
 * The look of [BStarRatingBar] for each rating from 1 to 5: white text on a fill and border that
 * run from red (1) through orange and cider to green (4) and dark green (5). Built once, on the
 * bar's first rating.
 */
class StarRatingBarDataComposition {

    private val presets: Map<Int, StarRatingData> = (MIN_RATING..MAX_RATING).associateWith { rating ->
        val fill = when (rating) {
            1 -> ColorData("red", "500")
            2 -> ColorData("orange", "500")
            3 -> ColorData("cider", "500")
            4 -> ColorData("green", "500")
            else -> ColorData("green", "700")
        }
        StarRatingData(ColorData("white", "500"), fill, fill, rating)
    }

    /** The look of the rating, or null outside 1 to 5. */
    fun forRating(rating: Int): StarRatingData? = presets[rating]

    companion object {
        const val MIN_RATING = 1
        const val MAX_RATING = 5
    }
}
