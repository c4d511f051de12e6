package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * A drawable of one glyph of the design system's icon font, [size] pixels square, in one colour;
 * built with [Builder].
 */
class IconFontDrawable(typeface: Typeface?) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }
    private val textBounds = Rect()

    /** The icon code (the glyph's text). */
    var icon: String = ""
        set(value) {
            field = value
            invalidateSelf()
        }

    /** The width and height in pixels. */
    var size: Int = 0
        set(value) {
            field = value
            paint.textSize = value.toFloat()
            setBounds(0, 0, value, value)
            invalidateSelf()
        }

    /** Sets the glyph's colour. */
    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    /** Same as [setColor]. */
    fun setIconColor(color: Int) = setColor(color)

    override fun draw(canvas: Canvas) {
        if (icon.isEmpty()) return
        val area = bounds
        paint.getTextBounds(icon, 0, icon.length, textBounds)
        val x = area.exactCenterX()
        val y = area.exactCenterY() - textBounds.exactCenterY()
        canvas.drawText(icon, x, y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Builds an [IconFontDrawable] in the icon font of [context]'s theme. */
    class Builder(val context: Context) {

        /** The drawable being built. */
        val drawable: IconFontDrawable = IconFontDrawable(
            ThemeUtils.getFontFromAttr(R.attr.fontFamilyIcon, context)
                ?: ResourcesCompat.getFont(context, R.font.wasabicons)
        )

        /** Sets the icon code. */
        fun setIcon(icon: String?): Builder = apply { drawable.icon = icon.orEmpty() }

        /** Same as [setIcon]. */
        fun setIconChar(icon: String?): Builder = setIcon(icon)

        /** Same as [setIcon]. */
        fun setIconCode(icon: String?): Builder = setIcon(icon)

        /** Same as [setIcon]. */
        fun setText(icon: String?): Builder = setIcon(icon)

        /** Sets the size in pixels. */
        fun setSize(size: Int): Builder = apply { drawable.size = size }

        /** Same as [setSize]. */
        fun setIconSize(size: Int): Builder = setSize(size)

        /** Same as [setSize]. */
        fun setTextSize(size: Int): Builder = setSize(size)

        /** Sets the colour. */
        fun setColor(color: Int): Builder = apply { drawable.setColor(color) }

        /** The drawable built. */
        fun build(): IconFontDrawable = drawable
    }
}
