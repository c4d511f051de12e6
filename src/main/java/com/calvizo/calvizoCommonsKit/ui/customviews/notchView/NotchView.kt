package com.calvizo.calvizoCommonsKit.ui.customviews.notchView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A small pointed notch that joins a card to the block under it: a triangle whose base runs along
 * the view's top edge and whose tip touches the middle of its bottom edge, filled in
 * [notchColor] (the colour of the card it hangs from).
 */
class NotchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val notchPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val notchPath = Path()

    /** The fill of the notch; white until set. */
    var notchColor: Int = Color.WHITE
        set(value) {
            field = value
            notchPaint.color = value
            invalidate()
        }

    init {
        notchPaint.color = notchColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return
        notchPath.reset()
        notchPath.moveTo(0f, 0f)
        notchPath.lineTo(width.toFloat(), 0f)
        notchPath.lineTo(width / 2f, height.toFloat())
        notchPath.close()
        canvas.drawPath(notchPath, notchPaint)
    }
}
