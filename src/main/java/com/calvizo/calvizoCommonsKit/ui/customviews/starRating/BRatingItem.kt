/*
 * Inflates one star layout and keeps a rating, three colors and two pixel sizes as plain fields.
 * applyStyle copies these onto the inflated BStarView and its three paints, so changes to the
 * fields reach the star only after applyStyle is called.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R

class BRatingItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyle, defStyleRes) {
    var rating: Double = 0.0
    var borderColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    var defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
    var filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
    /**
     * getDimensionPixelOffset truncates to a whole pixel count before the conversion to float.
     */
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()
    val starSpacing = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven).toFloat()
    val starView = LayoutInflater.from(context)
        .inflate(R.layout.b_rating_item, this).findViewById<BStarView>(R.id.star)

    // Pushes the current rating, colors and stroke settings to the star view.
    fun applyStyle() {
        // Returns without styling if the inflated layout has no view with id star.
        val star = starView ?: return
        // The rating is passed unchanged as the fill fraction, with no clamping here.
        star.fillFraction = rating
        star.whiteColor = defaultColor
        star.filledColor = filledColor
        star.emptyColor = borderColor
        star.cornerRadius = starSpacing

        star.outlinePaint.strokeWidth = strokeWidth
        star.outlinePaint.color = borderColor

        star.backgroundPaint.color = defaultColor

        star.starPaint.strokeWidth = strokeWidth
        star.starPaint.color = filledColor
    }
}
