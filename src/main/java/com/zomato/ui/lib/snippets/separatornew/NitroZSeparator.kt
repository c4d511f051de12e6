package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R

/**
 * A horizontal separator line that fills the view's height. Type 0 (the default) draws a solid
 * line, type 4 a dashed one; the line is one colour or, once a gradient is set, runs through the
 * gradient's colours from left to right. With both sides indented the line leaves the page-side
 * spacing free at each end, otherwise it spans the view inside its padding.
 */
open class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Colour of the line; replaces any gradient. */
    var separatorColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
        @JvmName("updateSeparatorColor")
        set(value) {
            field = value
            gradientColors = null
            invalidate()
        }

    /** How the line is drawn: 0 solid, 4 dashed. */
    var zSeparatorType: Int = TYPE_FULL
        @JvmName("updateZSeparatorType")
        set(value) {
            field = value
            invalidate()
        }

    private var gradientColors: IntArray? = null
    private var isBothSideIndented = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSeparatorColor(color: Int) {
        separatorColor = color
    }

    fun setZSeparatorType(type: Int) {
        zSeparatorType = type
    }

    /** Draws the line through these colours from left to right; fewer than two colours draw one colour. */
    fun setSeparatorGradient(colors: IntArray) {
        when (colors.size) {
            0 -> return
            1 -> separatorColor = colors[0]
            else -> {
                gradientColors = colors
                invalidate()
            }
        }
    }

    /** Leaves the page-side spacing free at both ends of the line. */
    fun setBothSideIntented(bothSideIndented: Boolean) {
        isBothSideIndented = bothSideIndented
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sideSpacing = if (isBothSideIndented) resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) else 0
        val start = (paddingLeft + sideSpacing).toFloat()
        val end = (width - paddingRight - sideSpacing).toFloat()
        if (end <= start) return
        val lineHeight = (height - paddingTop - paddingBottom).coerceAtLeast(1).toFloat()
        val centerY = paddingTop + lineHeight / 2f

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = lineHeight
        val colors = gradientColors
        if (colors != null) {
            paint.shader = LinearGradient(start, 0f, end, 0f, colors, null, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
            paint.color = separatorColor
        }
        paint.pathEffect = if (zSeparatorType == TYPE_DASHED) {
            val dash = resources.displayMetrics.density * DASH_LENGTH_DP
            DashPathEffect(floatArrayOf(dash, dash), 0f)
        } else {
            null
        }
        canvas.drawLine(start, centerY, end, centerY, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a set height the line is the pico spacing thick, plus the vertical padding.
        val defaultHeight = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec),
        )
    }

    private companion object {
        const val TYPE_FULL = 0
        const val TYPE_DASHED = 4
        const val DASH_LENGTH_DP = 4f
    }
}
