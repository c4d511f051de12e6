/*
 * A horizontal five-star rating control that inflates five star cells, sizes them from dimension
 * resources and draws each one from a FeedbackRatingBarData snapshot. Tapping a cell sets the
 * rating to its one-based position, redraws, then notifies the listener. Drawing has two modes:
 * with no per-star images, each star gets a filled, grey or border drawable by comparing its index
 * with the rating; otherwise each cell shows a Lottie animation or a static image from the list
 * entry at its index. Each setter replaces ratingData before redrawing, but assigning ratingData
 * directly does not redraw.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.extensions.bindAnimation
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class FeedbackRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Filled in inflation order in init, so index i holds star number i + 1.
     */
    private val starViews: ArrayList<View>

    private val greyStarDrawable = resources.getDrawable(R.drawable.feedback_rating_star_filled)
    private val filledStarDrawable = resources.getDrawable(R.drawable.feedback_rating_star_filled)
    private val borderStarDrawable = resources.getDrawable(R.drawable.feedback_rating_star)

    var ratingData: FeedbackRatingBarData = FeedbackRatingBarData()
    
    var onRatingChangeListener: OnRatingChangeListener? = null

    interface OnRatingChangeListener {
        /**
         * rating is the new one-based rating and position is the zero-based index tapped; the
         * click handler passes 0 for value.
         */
        fun onRatingChanged(rating: Float, position: Int, value: Float)
    }

    companion object {
        const val INITIAL_RATING = 0
    }

    fun setRating(rating: Int) {
        // copy keeps sizes, drawables and images, changing only the rating.
        ratingData = ratingData.copy(rating = rating)
        updateStarImages(ratingData)
    }

    /**
     * Each cell gets half the spacing on its left and half on its right, except the last, which
     * gets no right padding. For example, with starSize 24px and spacing 8px, the first four cells
     * are 24+4+4 = 32px wide and the last is 24+0+4 = 28px. y and yf add top and bottom padding to
     * the height; setData passes neither, so both are zero.
     */
    fun applyStarLayout(data: FeedbackRatingBarData, y: Int? = null, yf: Int? = null) {
        val starSize = ViewUtils.dimenToPx(data.starSize, context)
        val spacing = ViewUtils.dimenToPx(data.spacing, context)

        starViews.forEachIndexed { i, view ->
            // this is to prevent giving extra right padding to last element
            val actualSpacing = if (view == starViews.last()) 0 else spacing

            view.layoutParams = LayoutParams(
                starSize + (actualSpacing / 2) + (spacing / 2),
                (y ?: 0) + starSize + (yf ?: 0)
            )

            view.setPadding(spacing / 2, y ?: 0, actualSpacing / 2, yf ?: 0)
        }

    }

    /**
     * The mode is read from ratingData while the rating comes from data; both callers pass
     * ratingData, so they agree. With rating 3, indices 0 to 2 are filled and 3 to 4 use the
     * border drawable; with rating 0, all five are grey.
     */
    private fun updateStarImages(data: FeedbackRatingBarData) {
        starViews.forEachIndexed { i, view ->
            val ivStar = view.findViewById<BShapeableImageView>(R.id.image)

            if (ratingData.ratingStarImages.isEmpty()) {
                when {
                    // if the rating is more than the value of the star
                    i < data.rating -> {
                        val starFilledDrawable = ratingData.starsFilledDrawable
                        val starVar = starFilledDrawable ?: filledStarDrawable
                        ivStar.setImageDrawable(starVar)
                    }
                    // if rating is zero (not given by the user yet)
                    data.rating == INITIAL_RATING -> {
                        ivStar.setImageDrawable(ratingData.starsBorderDrawableGrey ?: greyStarDrawable)
                    }
                    else -> {
                        ivStar.setImageDrawable(ratingData.starsBorderDrawable ?: borderStarDrawable)
                    }
                }
            } else {
                val animationView = view.findViewById<ZLottieAnimationView>(R.id.animation_view)

                val imageUrl = getListItemOrNull(i, ratingData.ratingStarImages)?.animationData?.url
                // With no animation URL at this index, the Lottie view is hidden and the static
                // image is bound with an enabled placeholder.
                if (imageUrl.isNullOrEmpty()) {
                    animationView.visibility = View.GONE
                    ivStar.visibility = View.VISIBLE
                    ivStar.bindImageData(getListItemOrNull(i, ratingData.ratingStarImages),
                        placeholderConfig = PlaceholderConfig(
                            isEnabled = true,
                            color = ColorData("white", "100", alpha = 1.0)
                        ))
                } else {
                    ivStar.visibility = View.GONE
                    val lottieAnimationData = getListItemOrNull(i, ratingData.ratingStarImages)?.animationData
                    animationView.bindAnimation(lottieAnimationData)
                }
            }

        }
    }

    /**
     * Runs after the property initializers, so the drawables and the default ratingData already
     * exist here.
     */
    init {
        starViews = ArrayList()
        for (i in 1..5) {
            val view = LayoutInflater.from(context).inflate(R.layout.image_animation_view, null)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            addView(view)
            starViews.add(view)
        }

        starViews.forEachIndexed { index, v ->
            v.setOnClickListener {
                // The rating is stored before the listener call, so the listener reads the new
                // value.
                setRating(index + 1)
                onRatingChangeListener?.onRatingChanged(ratingData.rating.toFloat(), index, 0f)
            }

            val stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator_x2)
            v.stateListAnimator = stateListAnimator
        }

        // Lays out the stars with the default dimens and draws all of them grey, since the default
        // rating is 0.
        setData(ratingData)
    }

    fun getRating(): Int {
        return ratingData.rating
    }

    fun setData(data: FeedbackRatingBarData) {
        ratingData = data
        applyStarLayout(data)

        updateStarImages(ratingData)
    }

    fun setStarImages(
        ratingStarImages: List<ImageData>? = null
    ) {
        // A null list keeps the current images but still redraws; a given list is copied, so later
        // changes to the caller's list are not picked up.
        ratingStarImages?.let { images ->
            ratingData = ratingData.copy(ratingStarImages = ArrayList(images))
        }

        updateStarImages(ratingData)
    }
}
