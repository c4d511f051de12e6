package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.activity.CaseDispatchFunction
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltStyle
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.NeopopCommonHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.Quad
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.ShadowSides

/**
 * Tilt button background: a face in the style's background colour raised over its shadow sides by
 * the style's shadow depth; its level (see [NeopopCommonHolder]) presses the face down onto them.
 */
class TiltDrawable(val config: Config) : Drawable() {

    /**
     * The look of the button, and the length and delay of its press animation.
     */
    data class Config(
        val style: TiltStyle,
        val duration: Long,
        val startDelay: Long,
    )

    /** Runs this drawable's press animation, made on first use. */
    val animationHolder: NeopopCommonHolder by lazy {
        CaseDispatchFunction(this, 17).invoke() as NeopopCommonHolder
    }

    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var drawAlpha = 255

    /** Animates the face down when [pressed], back up otherwise. */
    fun setPressed(pressed: Boolean) {
        animationHolder.animatePress(pressed)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        val style = config.style
        val bounds = bounds
        val fullDepth = style.shadowDepth
        // The face sinks by the pressed share of the depth; the sides keep what is left.
        val pressed = fullDepth * level / NeopopCommonHolder.MAX_LEVEL
        val left = bounds.left + pressed
        val top = bounds.top + pressed
        val right = bounds.right - fullDepth + pressed
        val bottom = bounds.bottom - fullDepth + pressed
        val depth = fullDepth - pressed
        val face = Quad(
            PointF(left, top),
            PointF(right, top),
            PointF(right, bottom),
            PointF(left, bottom),
            style.cornerRadius,
            style.cornerRadius,
        )
        if (depth > 0f) {
            // The right and bottom sides, from the face's top-right corner round to its
            // bottom-left, shifted out by the remaining depth.
            val sides = ShadowSides(
                listOf(
                    PointF(right, top),
                    PointF(right + depth, top + depth),
                    PointF(right + depth, bottom + depth),
                    PointF(left + depth, bottom + depth),
                    PointF(left, bottom),
                    PointF(right, bottom),
                ),
                0f,
            )
            shadowPaint.color = style.shadowColor
            shadowPaint.alpha = Color.alpha(style.shadowColor) * drawAlpha / 255
            canvas.drawPath(sides.shapePath, shadowPaint)
        }
        facePaint.color = style.backgroundColor
        facePaint.alpha = Color.alpha(style.backgroundColor) * drawAlpha / 255
        canvas.drawPath(face.shapePath, facePaint)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        facePaint.colorFilter = colorFilter
        shadowPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
