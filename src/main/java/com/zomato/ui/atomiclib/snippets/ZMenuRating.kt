package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

/**
 * The dish rating of the menu ("bar" type): a row of [STAR_COUNT] stars, each filled by its share of
 * the rating value (3.5 fills three stars and half of the fourth), on the container colour that a
 * [BarRatingData] carries. The star size follows the data's tag size.
 */
class ZMenuRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val stars: List<StarView>

    /** The data of the last [setRatingData] call. */
    var ratingData: RatingData? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        stars = List(STAR_COUNT) { StarView(context) }
        stars.forEach { addView(it) }
        setStarSize(null)
    }

    /**
     * Binds [data]: its value fills the stars, its tag size sizes them, and a [BarRatingData]'s
     * container colour fills a rounded background. Null data hides the view.
     */
    fun setRatingData(data: RatingData?) {
        ratingData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setStarSize(data.tagSize)
        setRating(data.value ?: 0.0)
        val containerColor = (data as? BarRatingData)?.containerBackgroundColor
            ?.let { ViewUtils2.getColorInt(context, it) }
        val borderColor = (data as? BarRatingData)?.containerBorderColor
            ?.let { ViewUtils2.getColorInt(context, it) }
        background = containerColor?.let {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(it)
                cornerRadius = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context).toFloat()
                borderColor?.let { color -> setStroke(ViewUtils2.getDimenPx(R.dimen.dimen_point_five, context), color) }
            }
        }
    }

    /**
     * Fills the stars for [rating] on a 0 to [STAR_COUNT] scale; each star takes the part of the
     * value that falls on it.
     */
    fun setRating(rating: Double) {
        val filledColor = ContextCompat.getColor(context, R.color.menu_dish_rating_color_flat)
        val emptyColor = ContextCompat.getColor(context, R.color.menu_dish_rating_color_grey)
        stars.forEachIndexed { index, star ->
            val share = (rating - index).coerceIn(0.0, 1.0)
            star.setStarData(
                rating = share * StarView.MAX_RATING,
                wrapColor = emptyColor,
                backgroundColor = emptyColor,
                frontColor = filledColor,
                wrapWidth = 0f,
                cornerRadius = ViewUtils2.getDimenPx(R.dimen.dimen_point_seven, context).toFloat()
            )
        }
    }

    /** Sizes each star square by the tag size, with a small gap after all but the last. */
    private fun setStarSize(tagSize: String?) {
        val size = ViewUtils2.getDimenPx(starSizeRes(tagSize), context)
        val gap = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
        stars.forEachIndexed { index, star ->
            star.layoutParams = LayoutParams(size, size).apply {
                marginEnd = if (index == stars.lastIndex) 0 else gap
            }
        }
    }

    companion object {
        const val STAR_COUNT = 5

        /** The star size resource for a tag size; an unknown or missing size gives the 100 weight. */
        @JvmStatic
        fun starSizeRes(tagSize: String?): Int = when (tagSize) {
            RATING_DIMEN_TYPES.SMALL -> R.dimen.star_rating_size_small
            RATING_DIMEN_TYPES.MEDIUM -> R.dimen.star_rating_size_medium
            RATING_DIMEN_TYPES.LARGE -> R.dimen.star_rating_size_large
            RATING_DIMEN_TYPES.WEIGHT_200 -> R.dimen.star_rating_size_200
            RATING_DIMEN_TYPES.WEIGHT_300 -> R.dimen.star_rating_size_300
            RATING_DIMEN_TYPES.WEIGHT_400 -> R.dimen.star_rating_size_400
            RATING_DIMEN_TYPES.WEIGHT_500 -> R.dimen.star_rating_size_500
            RATING_DIMEN_TYPES.WEIGHT_600 -> R.dimen.star_rating_size_600
            RATING_DIMEN_TYPES.WEIGHT_700 -> R.dimen.star_rating_size_700
            else -> R.dimen.star_rating_size_100
        }
    }
}
