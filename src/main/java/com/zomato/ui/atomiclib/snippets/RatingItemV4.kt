/*
 * Inflates layout_rating_item_v4 into this frame and keeps its StarView. render passes that view
 * the rating, the three public colors and two stroke widths. The stroke widths are read once from
 * dimension resources at construction. Changing a color property has no visible effect until
 * render is called again.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.snippet.commons.R

class RatingItemV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var rating: Double = 0.0
    var borderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_400)
    var defaultColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    var filledColor: Int = ContextCompat.getColor(context, R.color.sushi_yellow_600)
    private val cornerStrokeWidth: Float = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()
    private val strokeWidth: Float = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven).toFloat()
    private val starView: StarView?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rating_item_v4, this)
        // findViewById returns null when the layout has no view with this id, and render then does
        // nothing.
        starView = view.findViewById(R.id.star)
    }

    fun render() {
        starView?.setStarData(
            rating,
            defaultColor,
            filledColor,
            borderColor,
            cornerStrokeWidth,
            strokeWidth
        )
    }

    companion object
}
