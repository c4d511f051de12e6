/*
 * Maps BarRatingData to the star-bar model: value becomes a Float, tagText becomes the caption,
 * and size is fixed at 10.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1

import com.zomato.ui.atomiclib.data.BarRatingData

fun BarRatingData.fromBarRatingData(): RatingBarSnippetType1Data =
    RatingBarSnippetType1Data(
        ratings = value?.toFloat(),
        size = 10,
        text = tagText,
    )
