/*
 * Holds one BRatingSnippetItemData and, each time it is invoked, hands it to the given
 * BRatingSnippetItem through setRatingSnippetItemWithVisibility.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData

/**
 * As a (BRatingSnippetItem) -> Unit, an instance can stand in for a lambda and be applied to items
 * created later.
 */
class RatingItemBinder(
    private val data: BRatingSnippetItemData,
    private val variant: Int
) : (BRatingSnippetItem) -> Unit {
    override fun invoke(item: BRatingSnippetItem) {
        // Variant 0 is used by BadgeRatingSnippet, any other by TextRightIconsSnippet
        when (variant) {
            0 -> item.setRatingSnippetItemWithVisibility(data)
            else -> item.setRatingSnippetItemWithVisibility(data)
        }
    }
}
