package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text with a dashed line under it, as [config] describes (colour, dash and gap
 * length, thickness, distance below the baseline, text colour). [text], when not empty, is drawn in
 * place of the spanned characters.
 */
class DashedUnderLineSpan(
    private val text: String,
    private val config: DashedUnderlineConfig
) : ReplacementSpan() {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = config.color
        strokeWidth = config.strokeWidth
        pathEffect = DashPathEffect(floatArrayOf(config.dashLength, config.dashGap), 0f)
    }
    private val path = Path()

    /** The characters to draw for the span of [source] from [start] to [end]. */
    private fun shownText(source: CharSequence, start: Int, end: Int): CharSequence =
        if (text.isNotEmpty()) text else source.subSequence(start, end)

    override fun getSize(paint: Paint, source: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        val shown = shownText(source, start, end)
        return Math.round((config.textPaint ?: paint).measureText(shown, 0, shown.length))
    }

    override fun draw(
        canvas: Canvas,
        source: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val shown = shownText(source, start, end)
        val textPaint = config.textPaint ?: paint
        val originalColor = textPaint.color
        config.mTextColor?.let { textPaint.color = it }
        canvas.drawText(shown, 0, shown.length, x, y.toFloat(), textPaint)
        textPaint.color = originalColor
        val width = textPaint.measureText(shown, 0, shown.length)
        val lineY = y + config.mOffsetY
        path.reset()
        path.moveTo(x, lineY)
        path.lineTo(x + width, lineY)
        canvas.drawPath(path, linePaint)
    }
}
