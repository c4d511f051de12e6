/*
 * Custom view that fills a right-angled triangle over its full bounds, with the right angle at the
 * top-right corner. The path is rebuilt from the current width and height on every draw, so it
 * follows layout changes. The color starts as sushi_red_500, and either setter replaces the paint
 * color and calls invalidate to redraw.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import kotlin.math.roundToInt

class ZRightAngledTriangleView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(ctx, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(ctx, R.color.sushi_red_500)
        style = Paint.Style.FILL
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.apply {
            reset()
            // Points run top-left, top-right, bottom-right and back, so the diagonal goes from
            // top-left to bottom-right and the lower-left half stays transparent.
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, 0f)
            close()
        }

        canvas.drawPath(path, paint)
    }

    fun setColor(colorInt: Int) {
        paint.color = colorInt
        invalidate()
    }

    // Uses the given color darkened to 60% of its RGB channels, keeping alpha.
    fun setDarkColor(colorInt: Int) {
        val alpha = Color.alpha(colorInt)
        // Example: 0xFFC86432 maps red 200 to 120, green 100 to 60 and blue 50 to 30, while alpha
        // stays 255.
        val red = (Color.red(colorInt) * 0.6f).roundToInt()
        val green = (Color.green(colorInt) * 0.6f).roundToInt()
        val blue = (Color.blue(colorInt) * 0.6f).roundToInt()
        paint.color = Color.argb(
            alpha,
            if (red > 255) 255 else red,
            if (green > 255) 255 else green,
            if (blue > 255) 255 else blue
        )
        invalidate()
    }
}
