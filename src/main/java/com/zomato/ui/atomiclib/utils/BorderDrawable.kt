/*
 * Fills a rounded rectangle over the whole bounds, then strokes its outline one side at a time. A
 * Border.Config can leave out the top, right, bottom or left side. Each side is its own subpath: a
 * straight edge followed by the corner arc after it, so hiding a side also drops that corner.
 * setAlpha and setColorFilter always change both paints together.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zomato.ui.atomiclib.data.image.Border

class BorderDrawable(
    fillColor: Int,
    strokeColor: Int,
    private val strokeWidth: Float,
    private val cornerRadii: FloatArray,
    private val config: Border.Config? = null
) : Drawable() {

    private val fillPaint = Paint().apply {
        color = fillColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        color = strokeColor
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        // A stroke is centered on its path, so each straight edge is moved inward by half the
        // stroke width. This keeps the whole line inside the bounds. For example, a width of 4
        // puts the top edge at top + 2.
        val half = strokeWidth / 2

        // fill full
        val fillPath = Path().apply { addRoundRect(rect, cornerRadii, Path.Direction.CW) }
        canvas.drawPath(fillPath, fillPaint)

        val strokePath = Path().apply {
            // The first subpath starts just past the top-left corner, on the inset stroke line.
            moveTo(rect.left + cornerRadii[0], rect.top + half)

            // `!= false` treats a null flag as shown, so only an explicit false hides a side. A
            // null config draws all four sides.
            if (config == null || config.top != false) {
                lineTo(rect.right - cornerRadii[2] * 2, rect.top + half) // Top edge
                arcTo(
                    RectF(
                        rect.right - cornerRadii[2] * 2,
                        rect.top + half,
                        rect.right,
                        rect.top + cornerRadii[3] * 2
                    ), 270f, 90f
                )
            }

            if (config == null || config.right != false) {
                // moveTo starts a new subpath, so the right side is not joined to the top-right
                // arc before it. The bottom and left sides start the same way.
                moveTo(rect.right - half, rect.top + cornerRadii[3]) // Right edge
                lineTo(rect.right - half, rect.bottom - cornerRadii[5] * 2)
                arcTo(
                    RectF(
                        rect.right - cornerRadii[4] * 2,
                        rect.bottom - cornerRadii[5] * 2,
                        rect.right - half,
                        rect.bottom
                    ), 0f, 90f
                )
            }

            if (config == null || config.bottom != false) {
                moveTo(rect.right - cornerRadii[4], rect.bottom - half) // Bottom edge
                lineTo(rect.left + cornerRadii[6], rect.bottom - half)
                arcTo(
                    RectF(
                        rect.left,
                        rect.bottom - cornerRadii[7] * 2,
                        rect.left + cornerRadii[6] * 2,
                        rect.bottom
                    ), 90f, 90f
                )
            }

            if (config == null || config.left != false) {
                moveTo(rect.left + half, rect.bottom - cornerRadii[7]) // Left edge
                lineTo(rect.left + half, rect.top + cornerRadii[1])
                // The left side's arc is the top-left corner, ending where the top edge began.
                arcTo(
                    RectF(
                        rect.left,
                        rect.top,
                        rect.left + cornerRadii[0] * 2,
                        rect.top + cornerRadii[1] * 2
                    ), 180f, 90f
                )
            }
        }

        // Drawn after the fill so the stroke sits on top of it.
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the rounded corners leave pixels of the bounds unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
