/*
 * Holds the data for the unbounded V2 food product card. On top of the base product-card data it
 * carries an optional rating, bullet descriptions, a gradient background, side spacing and labeled
 * progress, each defaulting to null. It implements RecycleLayoutListener through snippetHeight,
 * which defaults to -1, and shouldRequestLayoutChangesOnRecycle, which defaults to false.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.RecycleLayoutListener
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemData

class FoodProductCardUnboundedV2Data(
        override var snippetHeight: Int = -1,
        val ratingSnippetItemData: BRatingSnippetItemData? = null, val descriptions: List<BulletPointItemData>? = null,
        val bgGradientColorData: BGradientColorData? = null, val sideSpacing: Int? = null, val labeledProgressData: LabeledProgressData? = null,
        override var shouldRequestLayoutChangesOnRecycle: Boolean = false) : BaseProductCardDataV2(), RecycleLayoutListener {
}
