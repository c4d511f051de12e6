/*
 * Drawable that paints a short text string over a rounded rectangle, and is built only through its
 * nested Builder. The Builder fills the paints, padding and corner radius from the theme and
 * resources, then lets callers override text, size, colours and typeface before reading drawable.
 * At draw time the text size follows the bounds' height, so the badge's scale comes from where it
 * is laid out. The size field only sets the intrinsic width and height.
 */
package com.zomato.ui.atomiclib.molecules

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ThemeUtils

class TextBadgeDrawable private constructor() : Drawable() {
    private val textPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private var padding = 0f
    private var cornerRadius = 0f
    /**
     * MATCH_PARENT is -1, which Drawable treats as no intrinsic size, so until setSize runs the
     * badge takes whatever bounds it is given.
     */
    private var size = ViewGroup.LayoutParams.MATCH_PARENT
    private var text = ""

    @SuppressLint("ResourceType")
    class Builder {
        private val context: Context
        private val badge: TextBadgeDrawable = TextBadgeDrawable()

        constructor(context: Context) {
            this.context = context
            badge.textPaint.typeface = ThemeUtils.getThemeTypeface(R.attr.fontFamily, context)
            badge.textPaint.textAlign = Paint.Align.CENTER
            badge.textPaint.isUnderlineText = false
            badge.textPaint.color = ThemeUtils.getThemeColor(R.attr.color_text_default, context)
            badge.textPaint.isAntiAlias = true

            badge.backgroundPaint.textAlign = Paint.Align.CENTER
            badge.backgroundPaint.isUnderlineText = false
            badge.backgroundPaint.color =
                ThemeUtils.getThemeColor(android.R.attr.textColorSecondary, context)
            badge.backgroundPaint.isAntiAlias = true

            // Padding and corner radius both read sushi_spacing_nano; the padding grows the
            // background past the bounds on every side.
            badge.padding =
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
            badge.cornerRadius =
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
        }

        /** The built badge. */
        val drawable: TextBadgeDrawable
            get() = badge

        fun setText(text: String): Builder {
            badge.text = text
            return this
        }

        /** Sets the badge's width and height from a dimension resource. */
        fun setSize(@DimenRes sizeRes: Int): Builder {
            badge.size = context.resources.getDimensionPixelSize(sizeRes)
            return this
        }

        fun setTextColor(@ColorInt color: Int): Builder {
            badge.textPaint.color = color
            return this
        }

        fun setBackgroundColor(@ColorInt color: Int): Builder {
            badge.backgroundPaint.color = color
            return this
        }

        /** Null keeps the theme's typeface. */
        fun setTypeface(typeface: Typeface?): Builder {
            typeface?.let { badge.textPaint.typeface = it }
            return this
        }
    }

    override fun draw(canvas: Canvas) {
        // Text height tracks the bounds height, so a 40px-tall badge uses 40px text.
        textPaint.textSize = bounds.height().toFloat()
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // Baseline that centres the measured glyph box vertically. With height 40 and text bounds
        // 28 tall with bottom 6, it is (40 - 28) / 2 + 28 - 6 = 28, which puts the glyphs from 6
        // to 34.
        val centerY = (bounds.height() - rect.height()) / 2.0f + rect.height() - rect.bottom.toFloat()
        canvas.drawRoundRect(
            -padding,
            -padding,
            bounds.right + padding,
            bounds.bottom + padding,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )
        canvas.drawText(text, bounds.width() / 2.0f, centerY, textPaint)
    }

    /**
     * Only the text fades; the background keeps its own alpha.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Opacity follows the text alpha alone: 0 is transparent, 255 opaque, anything between
     * translucent.
     */
    override fun getOpacity(): Int {
        val opacity = textPaint.alpha
        if (opacity == 0) {
            return PixelFormat.TRANSPARENT
        } else if (opacity == 255) {
            return PixelFormat.OPAQUE
        }
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }
}
