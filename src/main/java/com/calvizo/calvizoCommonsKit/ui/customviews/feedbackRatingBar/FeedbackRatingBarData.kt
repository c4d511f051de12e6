package com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar

import android.graphics.drawable.Drawable
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A rating of 0 means no rating is given yet. starSize and spacing are dimension resource ids,
 * converted to pixels when the layout is applied. A non-empty ratingStarImages replaces the
 * drawables, matched to stars by index.
 */
data class FeedbackRatingBarData(
    val rating: Int = 0,
    val starSize: Int = R.dimen.sushi_action_item_drawable_size,
    val spacing: Int = R.dimen.sushi_action_item_drawable_size,
    // used for stars below the rating
    var starsFilledDrawable: Drawable? = null,
    // used for the remaining stars once a rating is given
    var starsBorderDrawable: Drawable? = null,
    // used for all stars while the rating is zero
    var starsBorderDrawableGrey: Drawable? = null,
    val ratingStarImages:  MutableList<ImageData> = arrayListOf()
)
