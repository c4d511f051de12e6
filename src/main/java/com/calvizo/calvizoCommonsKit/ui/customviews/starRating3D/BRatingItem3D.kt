package com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The "3d" rating item: the root of `star_rating_item`, which holds its [BStarView3D] under
 * `star_view` (StarRatingItemBinding), and one of the five items of the `rating` layout
 * (RatingBinding). No code calls a member of its own.
 */
class BRatingItem3D @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
