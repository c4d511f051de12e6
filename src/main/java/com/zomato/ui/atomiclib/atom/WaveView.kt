package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * One crest of a wave, drawn across the view's whole width from its bottom corners up to the top
 * edge at the middle; rows of these make a wavy edge. The crest is filled with [paint], or only
 * outlined with it when [isStroke].
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** How the crest is drawn; setting it redraws the view. */
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        set(value) {
            field = value
            invalidate()
        }

    /** Whether only the crest's outline is drawn rather than its filled shape. */
    var isStroke: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val wavePath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        if (width <= 0f || height <= 0f) return
        wavePath.reset()
        wavePath.moveTo(0f, height)
        // A quadratic curve whose control point sits a full height above the top edge peaks at
        // the top edge in the middle.
        wavePath.quadTo(width / 2f, -height, width, height)
        if (!isStroke) wavePath.close()
        paint.style = if (isStroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawPath(wavePath, paint)
    }
}
