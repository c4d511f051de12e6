package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The body of a tooltip: a rounded box with an arrow on its top edge, placed at [arrowFraction] of
 * the width. [outlinePaint] fills the shape and [fillPaint] strokes its border; the binder sets
 * the colours, sizes and paints and then calls invalidate.
 */
class BToolTipCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var outlineColor: Int = 0
    var fillColor: Int = 0
    var strokeWidth: Float = 0f
    var arrowSize: Int = 0
    var cornerRadius: Int = 0
    var arrowFraction: Float = 0.5f

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val shapePath = Path()
    private val bodyRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        buildShape()
        canvas.drawPath(shapePath, outlinePaint)
        if (strokeWidth > 0f) {
            canvas.drawPath(shapePath, fillPaint)
        }
    }

    /**
     * The box starts [arrowSize] below the top; the arrow's tip touches the top edge, kept inside
     * the rounded corners so it never cuts through them. Half the stroke is inset on every side so
     * the border is drawn whole.
     */
    private fun buildShape() {
        val inset = strokeWidth / 2
        val left = inset
        val right = width - inset
        val top = arrowSize + inset
        val bottom = height - inset
        bodyRect.set(left, top, right, bottom)

        val radius = cornerRadius.toFloat().coerceAtMost(minOf(bodyRect.width(), bodyRect.height()) / 2).coerceAtLeast(0f)
        val minCenter = left + radius + arrowSize
        val maxCenter = right - radius - arrowSize
        val arrowCenter = if (minCenter <= maxCenter) {
            (width * arrowFraction).coerceIn(minCenter, maxCenter)
        } else {
            width / 2f
        }

        shapePath.reset()
        shapePath.addRoundRect(bodyRect, radius, radius, Path.Direction.CW)
        if (arrowSize > 0) {
            val arrow = Path().apply {
                moveTo(arrowCenter - arrowSize, top)
                lineTo(arrowCenter, inset)
                lineTo(arrowCenter + arrowSize, top)
                close()
            }
            shapePath.op(arrow, Path.Op.UNION)
        }
    }
}
