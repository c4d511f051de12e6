package com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BProductRating
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The "bar_3d" rating: the same row as [BProductRating], on a container raised by a darker edge
 * along its bottom, so the bar reads as a pressed-out block.
 */
class BProductRating3D @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BProductRating(context, attrs, defStyleAttr) {

    /**
     * Two rounded layers: the edge, [color] darkened by [EDGE_DARKEN_FRACTION], and the face in
     * [color] inset from the bottom by [EDGE_DEPTH_DP]. None when the data gives no colour.
     */
    override fun buildContainerBackground(color: Int?): Drawable? {
        color ?: return null
        val radius = ViewUtils2.dpToPx(CONTAINER_CORNER_RADIUS_DP).toFloat()
        val edge = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorUtils.blendARGB(color, EDGE_COLOR, EDGE_DARKEN_FRACTION))
            cornerRadius = radius
        }
        val face = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
        }
        return LayerDrawable(arrayOf(edge, face)).apply {
            setLayerInset(1, 0, 0, 0, ViewUtils2.dpToPx(EDGE_DEPTH_DP))
        }
    }

    companion object {
        const val EDGE_DEPTH_DP = 2
        const val EDGE_DARKEN_FRACTION = 0.25f
        const val EDGE_COLOR = 0xFF000000.toInt()
    }
}
