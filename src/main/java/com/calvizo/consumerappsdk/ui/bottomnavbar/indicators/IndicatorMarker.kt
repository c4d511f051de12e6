/*
 * Base for indicator shapes. A subclass supplies the corner points, matching arc angles and paint.
 * The shared path and bounds are reused and reset on every draw.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.indicators

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

abstract class IndicatorMarker {
    abstract fun computeArcs(selectedWidth: Float, top: Float): List<Pair<Float, Float>>

    abstract val paint: Paint

    abstract val arcAngles: List<Pair<Float, Float>>

    /**
     * The corner arc radius in pixels; each arc's bounds is a square of side 2 * radius.
     */
    open var radius: Int = 0
        get() = field

    var topOffset: Int = 0

    var animator: ValueAnimator? = null

    val path: Path = Path()
    val bounds: RectF = RectF()
}
