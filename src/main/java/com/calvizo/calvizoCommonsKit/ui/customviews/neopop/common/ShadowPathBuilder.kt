package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.provider.Settings
import kotlin.math.hypot

/**
 * Decides whether the tilt shadow follows every animation frame, and traces the rounded corners of
 * the tilt button's faces.
 */
object ShadowPathBuilder {

    /**
     * True when the device runs animators (the animator duration scale is above 0); with
     * animations off the shadow is not redrawn frame by frame.
     */
    fun isEnabled(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

    /**
     * Adds the corner at [corner] to [path]: a straight run in from the [previous] side, then a
     * curve round the corner that ends [radius] along the side towards [next]. The first corner of
     * a contour ([isFirst]) starts the path there instead of drawing a line to it.
     */
    fun addRoundedCorner(path: Path, next: PointF, corner: PointF, previous: PointF, radius: Float, isFirst: Boolean) {
        val start = pointTowards(corner, previous, radius)
        val end = pointTowards(corner, next, radius)
        if (isFirst) {
            path.moveTo(start.x, start.y)
        } else {
            path.lineTo(start.x, start.y)
        }
        path.quadTo(corner.x, corner.y, end.x, end.y)
    }

    /**
     * The point [distance] from [from] towards [to], at most half way, so the curves of two corners
     * on one side never cross.
     */
    private fun pointTowards(from: PointF, to: PointF, distance: Float): PointF {
        val dx = to.x - from.x
        val dy = to.y - from.y
        val length = hypot(dx, dy)
        if (length == 0f) return PointF(from.x, from.y)
        val step = minOf(distance, length / 2f)
        return PointF(from.x + dx / length * step, from.y + dy / length * step)
    }
}
