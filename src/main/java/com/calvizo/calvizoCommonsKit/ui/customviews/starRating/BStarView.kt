package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * One five-pointed star of [BRatingItem]: the body is painted with [backgroundPaint], the share
 * [fillFraction] of its width (from the left) with [starPaint], and the outline with
 * [outlinePaint]; [cornerRadius] rounds the points.
 */
class BStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val starPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /** Filled share of the star's width, 0 (empty) to 1 (full); values outside are clamped. */
    var fillFraction: Double = 0.0
        set(value) {
            field = value.coerceIn(0.0, 1.0)
            invalidate()
        }

    /** Colour of the star's body, the part that is not filled. */
    var whiteColor: Int = Color.WHITE
        set(value) {
            field = value
            backgroundPaint.color = value
            invalidate()
        }

    /** Colour of the filled part. */
    var filledColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            starPaint.color = value
            invalidate()
        }

    /** Colour of the outline. */
    var emptyColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            outlinePaint.color = value
            invalidate()
        }

    /** Rounding of the star's corners; 0 keeps them sharp. */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            val pathEffect = if (value > 0f) CornerPathEffect(value) else null
            outlinePaint.pathEffect = pathEffect
            backgroundPaint.pathEffect = pathEffect
            starPaint.pathEffect = pathEffect
            buildStarPath(width, height)
            invalidate()
        }

    private val starPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildStarPath(w, h)
    }

    /**
     * Builds the star inside the padded area, inset by half the outline's width so the outline
     * is not cut at the edges.
     */
    private fun buildStarPath(viewWidth: Int, viewHeight: Int) {
        starPath.reset()
        val contentWidth = viewWidth - paddingLeft - paddingRight
        val contentHeight = viewHeight - paddingTop - paddingBottom
        if (contentWidth <= 0 || contentHeight <= 0) return
        val outerRadius = min(contentWidth, contentHeight) / 2f - outlinePaint.strokeWidth / 2f
        if (outerRadius <= 0f) return
        val innerRadius = outerRadius * INNER_RADIUS_RATIO
        val centerX = paddingLeft + contentWidth / 2f
        val centerY = paddingTop + contentHeight / 2f
        for (point in 0 until POINT_COUNT * 2) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            // Starts at the top point and goes clockwise, alternating outer and inner corners.
            val angle = Math.toRadians(-90.0 + point * 180.0 / POINT_COUNT)
            val x = centerX + (radius * cos(angle)).toFloat()
            val y = centerY + (radius * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        buildStarPath(width, height)
        if (starPath.isEmpty) return
        canvas.drawPath(starPath, backgroundPaint)
        if (fillFraction > 0.0) {
            val contentWidth = width - paddingLeft - paddingRight
            val fillEnd = paddingLeft + (contentWidth * fillFraction).toFloat()
            canvas.save()
            canvas.clipRect(0f, 0f, fillEnd, height.toFloat())
            canvas.drawPath(starPath, starPaint)
            canvas.restore()
        }
        if (outlinePaint.strokeWidth > 0f) {
            canvas.drawPath(starPath, outlinePaint)
        }
    }

    companion object {
        private const val POINT_COUNT = 5
        private const val INNER_RADIUS_RATIO = 0.45f
    }
}
