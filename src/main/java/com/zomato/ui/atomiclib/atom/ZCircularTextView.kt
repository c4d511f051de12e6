package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import kotlin.math.max

/**
 * A text view drawn on a circle: it measures itself square (the larger of its two sides) and
 * its background is a circle filled with the solid colour and outlined with the stroke colour at
 * the stroke width (no outline while the width is 0).
 */
class ZCircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {

    private var circleColor: Int = Color.TRANSPARENT
    private var strokeColor: Int = Color.TRANSPARENT
    private var strokeWidth: Int = 0

    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        applyCircle()
    }

    /** The colour the circle is filled with. */
    fun setSolidColor(color: Int) {
        circleColor = color
        applyCircle()
    }

    /** The colour of the circle's outline. */
    fun setStrokeColor(color: Int) {
        strokeColor = color
        applyCircle()
    }

    /** The width of the circle's outline, in pixels. */
    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        applyCircle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val side = max(measuredWidth, measuredHeight)
        setMeasuredDimension(side, side)
    }

    /** Redraws the circle behind the text with the current colours and width. */
    private fun applyCircle() {
        circle.setColor(circleColor)
        circle.setStroke(strokeWidth, strokeColor)
        background = circle
        invalidate()
    }
}
