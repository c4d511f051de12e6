/*
 * Binds a product card's rating onto a rating snippet item and can be passed wherever a
 * (BRatingSnippetItem) -> Unit is expected. Both mode branches make the same call.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem

class RatingSnippetBinder(private val productCardData: BaseProductCardData, private val mode: Int) : (BRatingSnippetItem) -> Unit {
    override fun invoke(ratingSnippetItem: BRatingSnippetItem) {
        when(mode) {
            when_mrp -> ratingSnippetItem.setRatingSnippetItemWithVisibility(productCardData.rating)
            else -> ratingSnippetItem.setRatingSnippetItemWithVisibility(productCardData.rating)
        }
    }

    /**
     * A private instance value of 0 that mode is matched against.
     */
    private val when_mrp = 0

}
