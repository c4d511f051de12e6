/*
 * Limits a drag on a SlideLayout to the horizontal line of the start touch. canSlide decides
 * whether a drag may begin, getSlideOffset turns the current x into a fraction, and getSlidePoint
 * returns the clamped point on the start row.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.slider

import android.graphics.Point
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideMetrics

open class HorizontalSlider(@JvmField val mDirection: Direction = Direction.FORWARD) : SlideMetrics {
    @JvmField
    val point = Point()

    final override fun canSlide(layout: SlideLayout): Boolean {
        return layout.childStartRect?.contains(layout.startX, layout.startY) ?: false
    }

    /**
     * Example: startX 100, child rect 80..180 and parent width 500 give left 20 and right 420.
     * Then currentValue 260 gives offsetForward (260-100)/(420-100) = 0.5.
     */
    final override fun getSlideOffset(layout: SlideLayout, currentValue: Int): Float {
        val left = layout.startX - (layout.childStartRect?.left ?: 0)
        val right = (layout.parentDimen?.width ?: 0) - ((layout.childStartRect?.right ?: 0) - layout.startX)
        val offsetForward = (currentValue - layout.startX).toFloat() / (right - layout.startX)
        val offsetInverse = (layout.startX - currentValue).toFloat() / (layout.startX - left)
        return when (mDirection) {
            Direction.FORWARD -> offsetForward
            Direction.INVERSE -> offsetInverse
            // BOTH: forward offset while moving past the start, inverse offset otherwise
            else -> if (offsetForward > 0) offsetForward else offsetInverse
        }
    }

    /**
     * Each call returns the same shared Point, so a caller must copy it before calling again.
     */
    final override fun getSlidePoint(layout: SlideLayout, xOffset: Int): Point {
        point.set(
            when (mDirection) {
                Direction.FORWARD -> Math.max(xOffset, layout.startX)
                Direction.INVERSE -> Math.min(xOffset, layout.startX)
                else -> xOffset
            },
            layout.startY
        )
        return point
    }
}
