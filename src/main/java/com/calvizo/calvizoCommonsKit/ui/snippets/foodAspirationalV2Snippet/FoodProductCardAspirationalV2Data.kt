/*
 * Holds the optional media, timer, header tag, rating and highlighted text for the V2 aspirational
 * food card by overriding the matching properties of BaseFoodProductCardAspirationalData. Every
 * field defaults to null, and the view hides most of the matching parts when a field is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet

import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodProductCardAspirationalData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

class FoodProductCardAspirationalV2Data(
    override val highlightBgMedia: Media? = null,
    override val topMedia: Media? = null,
    override val centerMedia: Media? = null,
    override val timerData: TimerData? = null,
    override val headerTag: TagData? = null,
    override val ratingData: BRatingSnippetItemData? = null,
    override val highlightedText: TextData? = null
) : BaseFoodProductCardAspirationalData()
