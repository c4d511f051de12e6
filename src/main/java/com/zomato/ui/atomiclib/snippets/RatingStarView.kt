package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

/**
 * The "stars" rating: a row of [ZMenuRating.STAR_COUNT] stars filled by the rating value, then the
 * rating's title and subtitle texts. The data's tag size sizes stars and texts; without one, the
 * dimenConfig given at construction does.
 */
class RatingStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val dimenConfig: String? = RATING_DIMEN_TYPES.WEIGHT_100
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val stars: List<StarView>
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    /** The data of the last [setRatingData] call. */
    var ratingData: RatingData? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        stars = List(ZMenuRating.STAR_COUNT) { StarView(context) }
        stars.forEach { addView(it) }
        val textMargin = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = textMargin
        })
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = textMargin
        })
        applySize(dimenConfig)
        setRating(0.0)
    }

    /**
     * Binds [data]: the value fills the stars, the title and subtitle show beside them (each hidden
     * when missing), and the tag size, or else dimenConfig, sizes everything. Null data hides the
     * view.
     */
    fun setRatingData(data: RatingData?) {
        ratingData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        applySize(data.tagSize ?: dimenConfig)
        setRating(data.value ?: 0.0)
        ViewUtils2.setTextData(titleView, data.tagText)
        ViewUtils2.setTextData(subtitleView, data.subtitle)
    }

    /** Fills the stars for [rating] on a 0 to 5 scale, each star taking its share of the value. */
    fun setRating(rating: Double) {
        val filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
        val emptyColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        stars.forEachIndexed { index, star ->
            star.setStarData(
                rating = (rating - index).coerceIn(0.0, 1.0) * StarView.MAX_RATING,
                wrapColor = emptyColor,
                backgroundColor = emptyColor,
                frontColor = filledColor,
                wrapWidth = 0f,
                cornerRadius = ViewUtils2.getDimenPx(R.dimen.dimen_point_seven, context).toFloat()
            )
        }
    }

    /** Sizes the stars and the texts for [sizeType]; unknown sizes take the 100 weight. */
    private fun applySize(sizeType: String?) {
        val size = ViewUtils2.getDimenPx(ZMenuRating.starSizeRes(sizeType), context)
        val gap = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
        stars.forEachIndexed { index, star ->
            star.layoutParams = LayoutParams(size, size).apply {
                marginEnd = if (index == stars.lastIndex) 0 else gap
            }
        }
        val textSize = ViewUtils2.getDimenPx(textSizeRes(sizeType), context).toFloat()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    companion object {
        /** The text size resource for a tag size; an unknown or missing size gives the 100 weight. */
        @JvmStatic
        fun textSizeRes(sizeType: String?): Int = when (sizeType) {
            RATING_DIMEN_TYPES.SMALL -> R.dimen.star_rating_text_size_small
            RATING_DIMEN_TYPES.MEDIUM -> R.dimen.star_rating_text_size_medium
            RATING_DIMEN_TYPES.LARGE -> R.dimen.star_rating_text_size_large
            RATING_DIMEN_TYPES.WEIGHT_200 -> R.dimen.star_rating_text_size_200
            RATING_DIMEN_TYPES.WEIGHT_300 -> R.dimen.star_rating_text_size_300
            RATING_DIMEN_TYPES.WEIGHT_400 -> R.dimen.star_rating_text_size_400
            RATING_DIMEN_TYPES.WEIGHT_500 -> R.dimen.star_rating_text_size_500
            RATING_DIMEN_TYPES.WEIGHT_600 -> R.dimen.star_rating_text_size_600
            RATING_DIMEN_TYPES.WEIGHT_700 -> R.dimen.star_rating_text_size_700
            else -> R.dimen.star_rating_text_size_100
        }
    }
}
