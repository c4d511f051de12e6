package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.utils.extensions.getStarRatingSize
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Binds rating data to a view whose concrete type depends on variant: 0 expects BProductRating3D,
 * 1 CalvizoTextView, any other value ZTextView; a mismatched view fails the cast.
 */
class RatingTagBinder(
    val ratingData: BarRatingData?,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (variant) {
            0 -> {
                view as BProductRating3D
                view.setRatingData(ratingData)
            }
            1 -> {
                view as CalvizoTextView
                // Without a tag size the minimum height falls back to the MEDIUM star size, so a
                // null ratingData still yields a sized, empty tag.
                view.minHeight = getStarRatingSize(
                    ratingData?.tagSize ?: RATING_DIMEN_TYPES.MEDIUM
                ).toInt()
                view.bindTextDataWithDefaults(ZTextData.create(
                    type = 11,
                    text = ratingData?.tagText
                ))
            }
            else -> {
                view as ZTextView
                // Same fallback as variant 1, applied through ViewUtils instead of the Calvizo
                // text binder.
                view.minHeight = getStarRatingSize(
                    ratingData?.tagSize ?: RATING_DIMEN_TYPES.MEDIUM
                ).toInt()
                ViewUtils.setTextData(view, ZTextData.create(
                    type = 11,
                    text = ratingData?.tagText
                ))
            }
        }
    }
}
