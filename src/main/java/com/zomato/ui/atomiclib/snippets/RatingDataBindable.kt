/*
 * Contract for views that bind a nullable V2TagRatingData to their rating tag.
 */
package com.zomato.ui.atomiclib.snippets

interface RatingDataBindable {
    fun setRatingData(data: V2TagRatingData?)
}
