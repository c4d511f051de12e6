/*
 * Draws a dashed line under one stored character range as a LineBackgroundSpan, which is called
 * for each laid-out line the span covers. Each call clamps the line bounds to the text and the
 * stored range to the line, then measures text with the given paint to find x positions. It draws
 * a stroked dashed line at the baseline plus an offset, and afterwards puts back the paint fields
 * it changed.
 */
package com.calvizo.base.core.customviews.textview.markdown.processor.dashedUnderLineProcessor

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import timber.log.Timber

class DashedUnderLineSpan(
    val dashLength: Float,
    val gapLength: Float,
    val strokeWidth: Float,
    val verticalOffset: Float,
    val startIndex: Int,
    val endIndex: Int,
    val color: Int
) : LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // Clamping to text length keeps the measureText calls below within the text.
        val safeStart = start.coerceIn(0, text.length)
        val safeEnd = end.coerceIn(0, text.length)

        val safeGivenStart = startIndex.coerceIn(safeStart, safeEnd)
        val safeGivenEnd = endIndex.coerceIn(safeGivenStart, safeEnd)

        if (safeGivenStart >= safeGivenEnd) return

        // The paint is also used outside this span, so these four fields are saved here and
        // restored in finally, even after a failure.
        val originalColor = paint.color
        val originalStyle = paint.style
        val originalPathEffect = paint.pathEffect
        val originalStrokeWidth = paint.strokeWidth

        try {
            paint.style = Paint.Style.STROKE
            paint.setPathEffect(DashPathEffect(floatArrayOf(dashLength, gapLength), 0f))
            paint.setColor(color)
            paint.setStrokeWidth(strokeWidth)

            // Calculate start x based on ACTUAL line start (safeStart)
            val lineStartX = paint.measureText(text, safeStart, safeGivenStart)

            // Measure underline width
            val dashWidth = paint.measureText(text, safeGivenStart, safeGivenEnd)

            val lineEndX = lineStartX + dashWidth
            // A positive verticalOffset moves the line down from the baseline.
            val lineY = (baseline + verticalOffset)

            canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint)

        } catch (e: Exception) {
            // Any drawing failure is logged with the clamped indexes and nothing is drawn, so one
            // bad range does not stop the text from rendering.
            Timber.e(e, "Markdown draw background failed: safeStart=$safeStart, safeEnd=$safeEnd, " +
                    "safeGivenStart=$safeGivenStart, safeGivenEnd=$safeGivenEnd")
        } finally {
            // Restore original paint
            paint.setColor(originalColor)
            paint.style = originalStyle
            paint.pathEffect = originalPathEffect
            paint.strokeWidth = originalStrokeWidth
        }
    }

}
