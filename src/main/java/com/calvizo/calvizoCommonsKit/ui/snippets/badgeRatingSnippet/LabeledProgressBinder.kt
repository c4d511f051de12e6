/*
 * Holds one LabeledProgressData and, each time it is invoked, hands that data to the given
 * LabeledProgressView through setData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet

import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressData
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressView

/**
 * Implements the function type directly, so an instance can be passed wherever a view lambda is
 * expected.
 */
class LabeledProgressBinder(
    private val data: LabeledProgressData,
    private val variant: Int
) : (LabeledProgressView) -> Unit {
    override fun invoke(view: LabeledProgressView) {
        // Variant 0 is used by BadgeRatingSnippet, any other by FoodProductCardUnboundedV2View
        when (variant) {
            0 -> view.setData(data)
            else -> view.setData(data)
        }
    }
}
