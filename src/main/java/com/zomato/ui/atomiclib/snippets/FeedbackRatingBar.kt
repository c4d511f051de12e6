/*
 * A horizontal row of five tappable star images that shows and records an integer rating. The init
 * block creates the stars once and draws the default rating of zero. Every later change goes
 * through setData, which stores the FeedbackRatingBarData and sets each star's drawable, tint,
 * size, padding and accessibility label. A tap calls setRating, which rebuilds the data with the
 * new rating through updateRating and then notifies the listener.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class FeedbackRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val starOutlineDrawable: Drawable
    private val starFilledDrawable: Drawable
    private val starViews: ArrayList<ImageView>

    private var ratingData: FeedbackRatingBarData
    private var ratingChangeListener: OnRatingChangeListener? = null

    init {
        starOutlineDrawable = resources.getDrawable(R.drawable.feedback_rating_star_outline)
        starFilledDrawable = resources.getDrawable(R.drawable.feedback_rating_star)

        starViews = ArrayList<ImageView>()
        for (i in 1..5) {
            val starImageView = ImageView(ctx)
            addView(starImageView)
            starViews.add(starImageView)
        }
        // The star at index i reports rating i + 1, so a tap on the third star sets 3. No tap can
        // go back to zero.
        starViews.forEachIndexed { index, view -> view.setOnClickListener { setRating(index + 1) } }

        ratingData = FeedbackRatingBarData()
        setData(ratingData)
    }

    fun getRating() = ratingData.rating

    fun getStarView(index: Int): View? {
        // The stars are the only children added here, so the index matches the star list. An index
        // out of range gives null.
        return kotlin.runCatching { getChildAt(index) }.getOrNull()
    }

    /**
     * Copies every other setting, including the two mutable colors that the constructor doesn't
     * take, so only the rating changes. The listener is not notified.
     */
    fun updateRating(rating: Int) {
        val mRatingData = FeedbackRatingBarData(
            rating,
            ratingData.starSize,
            ratingData.spacing,
            ratingData.zeroStarsSelectedColor,
            ratingData.paddingStart
        )
        mRatingData.selectedStarColor = ratingData.selectedStarColor
        mRatingData.unselectedStarColor = ratingData.unselectedStarColor
        setData(mRatingData)
    }

    fun setData(data: FeedbackRatingBarData) {
        ratingData = data
        // When paddingStart is null, the current start padding stays as it is.
        data.paddingStart?.let {
            setPaddingRelative(ViewUtils2.dimenToPixels(it, context), paddingTop, paddingEnd, paddingBottom)
        }
        for (i in starViews.indices) {

            val ivStar = starViews[i]

            // Stars below the rating are filled: with rating 3, indices 0–2 are filled and 3–4 are
            // outlined.
            ivStar.setImageDrawable(if (i < data.rating) starFilledDrawable else starOutlineDrawable)

            when {
                // When the rating is zero, every star gets this resource color, and the other two
                // colors are ignored.
                data.rating == DEFAULT_RATING -> {
                    // no start set, user hasn't given any rating yet, set a passive color.
                    ivStar.setColorFilter(resources.getColor(data.zeroStarsSelectedColor), PorterDuff.Mode.SRC_ATOP)
                }
                // selectedStarColor and unselectedStarColor are color values, not resource ids. A
                // filled star with no selectedStarColor falls through to the unselected tint.
                i < data.rating && ratingData.selectedStarColor != null -> {
                    ivStar.setColorFilter(ratingData.selectedStarColor!!, PorterDuff.Mode.SRC_ATOP)
                }
                ratingData.unselectedStarColor != null -> {
                    ivStar.setColorFilter(ratingData.unselectedStarColor!!, PorterDuff.Mode.SRC_ATOP)
                }
                else -> {
                    ivStar.clearColorFilter()
                }
            }

            val starWidth = ViewUtils2.dimenToPixels(data.starSize, context)
            val spacing = ViewUtils2.dimenToPixels(data.spacing, context)

            // Edge stars have one neighbour, so they get half the spacing. With size 24px and
            // spacing 8px, edge stars are 28px wide and middle stars 32px. The padding below gives
            // each side 4px, which leaves a 24px image.
            ivStar.layoutParams = LayoutParams(
                if (starViews.first() == ivStar || starViews.last() == ivStar) {
                    spacing / 2 + starWidth
                } else {
                    starWidth + spacing
                },
                starWidth
            )

            ivStar.setPadding(
                if (starViews.first() == ivStar) {
                    0
                } else {
                    spacing / 2
                },
                0,
                if (starViews.last() == ivStar) {
                    0
                } else {
                    spacing / 2
                },
                0
            )

            AccessibilityUtils.setAccessibilityDescription(ivStar, "${(i + 1)} Star")
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        ratingChangeListener = listener
    }

    /**
     * Reports the rating read back after the update, and does so even when the value hasn't
     * changed.
     */
    fun setRating(rating: Int) {
        updateRating(rating)
        ratingChangeListener?.onRatingChanged(getRating())
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    companion object {
        /**
         * Means no star has been chosen yet. It matches FeedbackRatingBarData's default rating.
         */
        const val DEFAULT_RATING = 0
    }

    fun setRatingBarStarsAccessibilityImportance(importantForAccessibility: Int) {
        for (view in starViews) {
            AccessibilityUtils.setImportantForAccessibilityMode(importantForAccessibility, view)
        }
    }
}
