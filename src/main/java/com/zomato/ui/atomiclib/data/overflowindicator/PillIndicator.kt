/*
 * Draws the selected position as a rounded pill whose white inner fill grows with scale while
 * isAnimating is true, and as a ring around a white dot otherwise; every other position is a small
 * circle in fillPaint. startAnimation and stopAnimation only flip isAnimating, and drawAnimated
 * checks that property, not its parameter of the same name. drawIndicator is empty, so
 * drawAnimated is the only method here that draws.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class PillIndicator(
    val selectedColorKey : Long? = null,
    val pageIds : List<Long>? = null,
    contextWeakReference : WeakReference<Context>
) : BaseIndicator(contextWeakReference) {

    /**
     * The fraction of the pill that is filled; it is clamped when drawn, so values outside 0..1
     * still stay inside the pill's inner bounds.
     */
    var scale: Float = 0f
    /**
     * activeColor, inactiveColor and indicatorColor all follow one rule: grey 400 at 0.2 alpha
     * while the context is still held, otherwise the sushi_grey_300 theme color.
     */
    override val activeColor: Int = contextWeakReference.get()?.let {
        ViewUtils2.getColorFromData(it, ColorData("grey","400", alpha = 0.2))
    } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)
    override val inactiveColor: Int = contextWeakReference.get()?.let {
        ViewUtils2.getColorFromData(it, ColorData("grey","400", alpha = 0.2))
    } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)

    var isAnimating = true

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_white)
    }

    private val indicatorColor: Int = contextWeakReference.get()?.let {
        ViewUtils2.getColorFromData(it, ColorData("grey","400", alpha = 0.2))
    } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)

    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to ViewUtils2.dpToPx(12f),
            3 to ViewUtils2.dpToPx(6f),
            2 to ViewUtils2.dpToPx(6f),
            1 to ViewUtils2.dpToPx(6f)
        )
    }

    override val size: Int
        get() = ViewUtils2.dpToPx(0f)

    /**
     * For example, indexSize 20 and index 3 give 13.0.
     */
    override fun getCenterX(index: Int): Float {
        return indexSize / 2.0f + index
    }

    override fun drawIndicator(
        canvas: Canvas?,
        left: Float,
        top: Float,
        offset: Int,
        state: Int?,
        paintIndex: Int,
    ) {

    }

    override fun drawAnimated(
        canvas: Canvas?,
        left: Float,
        top: Float,
        offset: Int,
        state: Int?,
        paintIndex: Int,
        isAnimating: Boolean
    ) {

        // Draw circle for non-selected states
        if (state == null || state != 4) {

            // Offsets and radii here are raw pixels: every x is shifted right by 56, and the
            // circle radius is 8.
            canvas?.drawCircle(
                indexSize / 2.0f + left - offset + 56f,
                top,
                8f,
                fillPaint
            )

            return
        }

        if (this.isAnimating) {

            val radius = ViewUtils2.dpToPxFloat(8f)
            val width = ViewUtils2.dpToPx(18f)

            val leftPos = left - offset + 4f + 56f
            val inset = 2f
            // With inset 2 this is top - 8, which centers the 16 px tall pill on top.
            val topPos = top - 16f / inset

            // Draw rounded rect for selected state with animation
            canvas?.drawRoundRect(
                leftPos,
                topPos,
                leftPos + width,
                topPos + 16f,
                radius,
                radius,
                highlightPaint
            )

            // Right edge of the inner fill, clamped to the inset bounds: with leftPos 100, width
            // 54 and inset 2, scale 0 gives 102, scale 0.5 gives 127, and scale 1 gives 154, which
            // is clipped to 152.
            val right = min(leftPos + width - inset, max(leftPos + inset, width * scale + leftPos))

            canvas?.drawRoundRect(
                leftPos + inset,
                topPos + inset,
                right,
                topPos + 16f - inset,
                radius - 2.0f,
                radius - 2.0f,
                activePaint
            )

        } else {

            // An 8 px circle in highlightPaint under a 6 px white circle leaves a 2 px ring.
            canvas?.drawCircle(
                indexSize / 2.0f + left - offset + 56f,
                top,
                8f,
                highlightPaint
            )
            canvas?.drawCircle(
                indexSize / 2.0f + left - offset + 56f,
                top,
                6f,
                activePaint
            )

        }

    }

    override fun stopAnimation() {
        isAnimating = false
    }

    override fun startAnimation() {
        isAnimating = true
    }

    override val indexColor: Int
        get() = indicatorColor
}
