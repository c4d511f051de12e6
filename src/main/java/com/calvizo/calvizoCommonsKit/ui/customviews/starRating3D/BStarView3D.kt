package com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The star of a [BRatingItem3D] (`star_view` in `star_rating_item`, bound by
 * StarRatingItemBinding). No code calls a member of its own.
 */
class BStarView3D @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
