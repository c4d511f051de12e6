package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The triangular pointer of a [NitroTooltip], filled with [color]. [direction] is the side of the
 * tooltip the arrow sits on, which is also where it points: [LEFT], [TOP], [RIGHT] or [BOTTOM].
 */
class ArrowDrawable(
    private val color: Int,
    private val direction: Int
) : Drawable() {

    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
        const val AUTO = 4
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = this@ArrowDrawable.color
    }

    private var path: Path? = null

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        path = buildPath(bounds)
    }

    /**
     * The triangle spans the whole bounds: its base lies on the side facing the tooltip body and
     * its tip on the opposite edge.
     */
    private fun buildPath(bounds: Rect): Path = Path().apply {
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()
        when (direction) {
            LEFT -> {
                moveTo(right, top)
                lineTo(right, bottom)
                lineTo(left, bounds.exactCenterY())
            }
            TOP -> {
                moveTo(left, bottom)
                lineTo(right, bottom)
                lineTo(bounds.exactCenterX(), top)
            }
            RIGHT -> {
                moveTo(left, top)
                lineTo(left, bottom)
                lineTo(right, bounds.exactCenterY())
            }
            else -> {
                moveTo(left, top)
                lineTo(right, top)
                lineTo(bounds.exactCenterX(), bottom)
            }
        }
        close()
    }

    override fun draw(canvas: Canvas) {
        val arrowPath = path ?: buildPath(bounds).also { path = it }
        canvas.drawPath(arrowPath, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
