package com.zomato.ui.atomiclib.atom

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
 * A single five-pointed star filled up to a share of its width. The star body is painted in
 * backgroundColor, the part from its left edge up to [rating] percent of its width in frontColor,
 * and its outline in wrapColor at wrapWidth; cornerRadius rounds the points (0 keeps them sharp).
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /** How much of the star is filled, in percent (0 to 100). */
    var rating: Double = 0.0
        private set

    private var wrapColor: Int = Color.TRANSPARENT
    private var backgroundColor: Int = Color.TRANSPARENT
    private var frontColor: Int = Color.TRANSPARENT
    private var wrapWidth: Float = 0f
    private var cornerRadius: Float = 0f

    private val starPath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val wrapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * Sets everything the star is drawn with and redraws it. A rating outside 0 to 100 is clamped.
     */
    fun setStarData(
        rating: Double,
        wrapColor: Int,
        backgroundColor: Int,
        frontColor: Int,
        wrapWidth: Float,
        cornerRadius: Float
    ) {
        this.rating = rating.coerceIn(0.0, MAX_RATING)
        this.wrapColor = wrapColor
        this.backgroundColor = backgroundColor
        this.frontColor = frontColor
        this.wrapWidth = wrapWidth
        this.cornerRadius = cornerRadius
        val pathEffect = if (cornerRadius > 0f) CornerPathEffect(cornerRadius) else null
        fillPaint.pathEffect = pathEffect
        wrapPaint.pathEffect = pathEffect
        buildStarPath(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildStarPath(w, h)
    }

    /**
     * Builds the star inside the view's padded area, inset by half the outline so the outline is
     * not cut at the edges.
     */
    private fun buildStarPath(viewWidth: Int, viewHeight: Int) {
        starPath.reset()
        val contentWidth = viewWidth - paddingLeft - paddingRight
        val contentHeight = viewHeight - paddingTop - paddingBottom
        if (contentWidth <= 0 || contentHeight <= 0) return
        val outerRadius = min(contentWidth, contentHeight) / 2f - wrapWidth / 2f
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
        if (starPath.isEmpty) return
        fillPaint.color = backgroundColor
        canvas.drawPath(starPath, fillPaint)
        if (rating > 0.0) {
            val contentWidth = width - paddingLeft - paddingRight
            val fillEnd = paddingLeft + (contentWidth * rating / MAX_RATING).toFloat()
            canvas.save()
            canvas.clipRect(0f, 0f, fillEnd, height.toFloat())
            fillPaint.color = frontColor
            canvas.drawPath(starPath, fillPaint)
            canvas.restore()
        }
        if (wrapWidth > 0f) {
            wrapPaint.color = wrapColor
            wrapPaint.strokeWidth = wrapWidth
            canvas.drawPath(starPath, wrapPaint)
        }
    }

    companion object {
        const val MAX_RATING = 100.0
        private const val POINT_COUNT = 5
        private const val INNER_RADIUS_RATIO = 0.45f
    }
}
