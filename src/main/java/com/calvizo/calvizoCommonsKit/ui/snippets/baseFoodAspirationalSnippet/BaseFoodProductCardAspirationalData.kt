/*
 * Carries the optional media, highlighted text, rating, timer and header tag shown by aspirational
 * food product cards, layered on the shared product-card data; every added value defaults to null.
 * Subclasses may override each open value, and snippetHeight starts at -1 unless a caller passes
 * one.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

abstract class BaseFoodProductCardAspirationalData(
    open val highlightBgMedia: Media? = null,
    open val topMedia: Media? = null,
    open val centerMedia: Media? = null,
    open val highlightedText: TextData? = null,
    open val ratingData: BRatingSnippetItemData? = null,
    open val timerData: TimerData? = null,
    open val headerTag: TagData? = null,
    override var snippetHeight: Int = -1,
) : BaseProductCardDataV2()
