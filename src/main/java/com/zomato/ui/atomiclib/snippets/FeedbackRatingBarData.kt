package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.lib.R

/**
 * Size and spacing are dimension resource ids, not pixels; both default to the same dimension.
 */
data class FeedbackRatingBarData @JvmOverloads constructor(
    val rating: Int = 0,
    val starSize: Int = R.dimen.sushi_action_item_drawable_size,
    val spacing: Int = R.dimen.sushi_action_item_drawable_size,
    val zeroStarsSelectedColor: Int = R.color.sushi_grey_300,
    // Dimension resource id of the bar's start padding; null keeps the view's own padding.
    val paddingStart: Int? = null,
) {
    /**
     * Kept out of the constructor, so copy, equals and hashCode ignore them.
     */
    var selectedStarColor: Int? = null
    var unselectedStarColor: Int? = null

    companion object
}
