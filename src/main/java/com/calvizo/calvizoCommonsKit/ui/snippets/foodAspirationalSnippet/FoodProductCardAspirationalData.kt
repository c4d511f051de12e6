/*
 * Data holder for the aspirational food product card. All four fields are optional and default to
 * null, and they override the base card data that the view reads when binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodProductCardAspirationalData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

class FoodProductCardAspirationalData(
    override val highlightBgMedia: Media? = null,
    override val topMedia: Media? = null,
    override val highlightedText: TextData? = null,
    override val ratingData: BRatingSnippetItemData? = null
) : BaseFoodProductCardAspirationalData()
