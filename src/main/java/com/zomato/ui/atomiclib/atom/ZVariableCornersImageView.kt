/*
 * Clips a ZRoundedImageView's drawing to a rounded rectangle inset by cornerPadding on every side,
 * with per-corner radii; changing either property invalidates the view, so the next draw rebuilds
 * the path.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

class ZVariableCornersImageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    ZRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    private val path: Path = Path()
    var cornerPadding: Float = 0f
        set(value) {
            field = value
            invalidate()
        }


    /**
     * Eight values, an x and a y radius for each corner, clockwise from top-left, as
     * Path.addRoundRect reads them.
     */
    var cornersFloatArray: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(cornerPadding,
            cornerPadding,
            width - cornerPadding,
            height - cornerPadding,
            cornersFloatArray,
            Path.Direction.CW
        )
        // The clip comes before super.onDraw, so the image is drawn only inside the path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
