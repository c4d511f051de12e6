/*
 * Indicator style that uses grey theme colours. It draws each plain dot as a right-pointing
 * triangle that shrinks for overflow states, and draws each animated dot as a circle. In both
 * cases the selected state 4 uses strokePaint and every other state uses fillPaint. The colours
 * are resolved once, when the object is built, from the context held in the weak reference.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Triangle-based indicator using Sushi grey colors.
 */
class TriangleIndicator(
    weakReference: WeakReference<Context?>
) : BaseIndicator(weakReference) {

    companion object {}

    override val activeColor: Int = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_900)

    override val inactiveColor: Int = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_400)

    /**
     * Recomputed from 5dp on every read.
     */
    override val size: Int
        get() = ViewUtils2.dpToPx(5f)

    /**
     * Centre of the dot at position index, half of indexSize to the right of it.
     */
    override fun getCenterX(index: Int): Float = index + (indexSize / 2f)

    override fun getStateSizeMap(): Map<Int, Int> = mapOf(
        4 to ViewUtils2.dpToPx(6f),
        3 to ViewUtils2.dpToPx(6f),
        2 to ViewUtils2.dpToPx(4.5f),
        1 to ViewUtils2.dpToPx(2f)
    )

    override fun drawAnimated(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        size: Int,
        skipAnimation: Boolean
    ) {
        // Centre of the indexSize slot, shifted left by the scroll offset; y is used as the
        // circle's centre.
        val pivotX = indexSize / 2f + x - offset

        canvas?.drawCircle(
            pivotX,
            y,
            size / 2f,
            when (state) {
                4 -> strokePaint
                else -> fillPaint
            }
        )
    }

    override fun drawIndicator(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        size: Int
    ) {
        // Overflow dots shrink: state 2 is 75% and state 1 is 60% of indexSize; e.g. 40px gives
        // 30px and 24px.
        val currentSize = when (state) {
            2 -> (0.75 * indexSize).toInt()
            1 -> (0.6 * indexSize).toInt()
            else -> indexSize
        }

        // Integer division, so a 25px triangle puts its apex 12px below the top.
        val halfHeight = currentSize / 2

        // Calculate triangle position and dimensions
        val startPoint = (indexSize - currentSize) / 2f + x - offset
        val topAlignment = y - currentSize / 2f

        // Traces the vertical left edge top to bottom, then the apex at mid-height on the right,
        // then back to the top corner.
        val path = Path().apply {
            close()
            moveTo(startPoint, topAlignment)
            lineTo(startPoint, topAlignment + currentSize)
            lineTo(startPoint + currentSize, topAlignment + halfHeight)
            lineTo(startPoint, topAlignment)
        }

        canvas?.drawPath(
            path,
            when (state) {
                4 -> strokePaint
                else -> fillPaint
            }
        )
    }
}
