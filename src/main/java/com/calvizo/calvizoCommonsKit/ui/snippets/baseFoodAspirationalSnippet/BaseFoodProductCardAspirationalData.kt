package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

/**
 * Adds food-card media, rating, timer and header fields on top of the product card data;
 * snippetHeight -1 is the default when no height is given.
 */
abstract class BaseFoodProductCardAspirationalData(
    val highlightBgMedia: Media? = null,
    val topMedia: Media? = null,
    val centerMedia: Media? = null,
    val highlightedText: TextData? = null,
    val ratingData: BRatingSnippetItemData? = null,
    val timerData: TimerData? = null,
    val headerTag: TagData? = null,
    override var snippetHeight: Int = -1,
) : BaseProductCardDataV2()
