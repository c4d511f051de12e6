package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * A short scroll bar under a horizontal list: a rounded track with a [thumb] that slides along it
 * as the list scrolls, placed by [setProgress] (0 at the start, 100 at the end).
 */
class HorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private var progress = 0

    /** The sliding part; a rounded rectangle in the indicator colour unless replaced. */
    var thumb: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }
        set(value) {
            field = value
            invalidate()
        }

    /** The thumb's size in pixels; 0 takes the indicator's own height and a third of its width. */
    var thumbWidth: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var thumbHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    fun setIndicatorColor(color: Int) {
        (thumb as? GradientDrawable)?.setColor(color)
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    /** Moves the thumb; values outside 0..100 (as when the list doesn't scroll) are clamped. */
    fun setProgress(progress: Int) {
        val clamped = progress.coerceIn(0, 100)
        if (clamped != this.progress) {
            this.progress = clamped
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = if (thumbWidth > 0) thumbWidth * 3 else suggestedMinimumWidth
        val desiredHeight = if (thumbHeight > 0) thumbHeight else suggestedMinimumHeight
        setMeasuredDimension(
            resolveSize(desiredWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(desiredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2
        trackRect.set(left, top, right, bottom)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

        val trackWidth = (right - left).toInt()
        val barWidth = (if (thumbWidth > 0) thumbWidth else trackWidth / 3).coerceAtMost(trackWidth)
        val barHeight = if (thumbHeight > 0) thumbHeight else (bottom - top).toInt()
        val barLeft = left.toInt() + (trackWidth - barWidth) * progress / 100
        val barTop = top.toInt() + ((bottom - top).toInt() - barHeight) / 2
        (thumb as? GradientDrawable)?.cornerRadius = barHeight / 2f
        thumb.setBounds(barLeft, barTop, barLeft + barWidth, barTop + barHeight)
        thumb.draw(canvas)
    }
}
