package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The design system's image view with rounded corners: the image is clipped to a rounded rectangle
 * of [cornerRadius] pixels, or of a radius per corner ([cornerRadii]).
 */
open class SushiRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val clipRect = RectF()

    /** The corner radius in pixels (0 for square corners). */
    open var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A radius for each corner in pixels, as [Path.addRoundRect] takes them (x and y of top-left,
     * top-right, bottom-right, bottom-left); when set, it is used instead of [cornerRadius].
     */
    var cornerRadii: FloatArray? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Sets the corner radius in pixels. */
    open fun setCornerRadius(radius: Number) {
        cornerRadii = null
        cornerRadius = radius.toFloat()
    }

    /** Rounds each corner by its own radius in pixels. */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    override fun onDraw(canvas: Canvas) {
        val radii = cornerRadii
        if (radii != null) {
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(clipRect, radii, Path.Direction.CW)
            canvas.clipPath(clipPath)
        } else if (cornerRadius > 0f) {
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }
}
