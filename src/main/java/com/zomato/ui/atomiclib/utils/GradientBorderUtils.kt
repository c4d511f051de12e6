package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import com.zomato.ui.atomiclib.data.image.Border

/**
 * Draws [border] as a gradient stroke around [view] on [canvas], the way pills draw their
 * (optionally animated) borders in onDrawForeground.
 *
 * [rect] is filled with the view's bounds, and [path] with a rounded rectangle of [corners] (eight
 * radii, as Path.addRoundRect takes them) inset by half the stroke, so the whole stroke stays
 * inside the view. A [storedLinearGradient] (the one returned by the previous draw, or the one an
 * animator produced) is reused; without one, a gradient of the border's colours runs from the
 * top-left to the bottom-right corner. [angle] turns the gradient about the centre of the view, in
 * degrees. Returns the gradient that was drawn, for the caller to keep and pass back on the next
 * draw, or null when the border has no colours (then nothing is drawn).
 */
fun drawGradientBorder(
    view: View,
    canvas: Canvas,
    border: Border,
    strokePaint: Paint,
    path: Path,
    rect: Rect,
    storedLinearGradient: LinearGradient?,
    strokeWidth: Int,
    corners: FloatArray?,
    angle: Float? = null
): LinearGradient? {
    rect.set(0, 0, view.width, view.height)
    val gradient = storedLinearGradient ?: run {
        val colors = border.colors.orEmpty().mapNotNull { ViewUtils2.getColorFromData(view.context, it) }
        if (colors.isEmpty()) return null
        // A LinearGradient needs two colours at least; a single colour gives a solid border.
        val gradientColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
        LinearGradient(
            rect.left.toFloat(), rect.top.toFloat(),
            rect.right.toFloat(), rect.bottom.toFloat(),
            gradientColors, null, Shader.TileMode.CLAMP
        )
    }
    gradient.setLocalMatrix(Matrix().apply {
        if (angle != null) setRotate(angle, rect.exactCenterX(), rect.exactCenterY())
    })

    val halfStroke = strokeWidth / 2f
    strokePaint.style = Paint.Style.STROKE
    strokePaint.isAntiAlias = true
    strokePaint.strokeWidth = strokeWidth.toFloat()
    strokePaint.shader = gradient

    path.reset()
    val strokeBounds = RectF(
        rect.left + halfStroke, rect.top + halfStroke,
        rect.right - halfStroke, rect.bottom - halfStroke
    )
    if (corners != null && corners.size >= 8) {
        path.addRoundRect(strokeBounds, corners, Path.Direction.CW)
    } else {
        path.addRect(strokeBounds, Path.Direction.CW)
    }
    canvas.drawPath(path, strokePaint)
    return gradient
}
