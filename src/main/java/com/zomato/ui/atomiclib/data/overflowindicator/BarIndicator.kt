/*
 * Draws each indicator position as a flat bar: a rectangle indexSize wide and barWidth tall,
 * painted with strokePaint for state 4 and with fillPaint for any other state. Paint colors and
 * indexSize come from BaseIndicator's setters, and drawIndicator forwards to drawAnimated with
 * isAnimating false, so both paths draw the same bar.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

open class BarIndicator(weakReference: WeakReference<out Context?>) : BaseIndicator(weakReference) {

    final override val size: Int
        get() = ViewUtils2.dpToPx(4.5f)

    protected val barWidth = AtomicLibInit.getDimensionOffset(R.dimen.spacing_between_3dp)
    private val barRadius = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_femto).toFloat()

    /**
     * Index 0 sits at barRadius; any other index sits at half of indexSize plus the index minus
     * half of barWidth, e.g. indexSize 20, index 3 and barWidth 6 give 10 + 3 - 3 = 10.
     */
    final override fun getCenterX(index: Int): Float {
        return if (index == 0) {
            barRadius
        } else {
            indexSize / 2.0f + index - barWidth / 2.0f
        }
    }

    /**
     * State 4, which drawAnimated paints with strokePaint, gets the largest size of 12dp, and
     * state 1 the smallest of 3dp.
     */
    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to ViewUtils2.dpToPx(12f),
            3 to ViewUtils2.dpToPx(9f),
            2 to ViewUtils2.dpToPx(6.75f),
            1 to ViewUtils2.dpToPx(3f)
        )
    }

    /**
     * Both colors are resolved once, when the indicator is built.
     */
    val selectedColor = ThemeUtils.getColor(weakReference.get(), R.color.sushi_black)
    val unselectedColor = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_200)

    final override val activeColor: Int
        get() = selectedColor

    final override val inactiveColor: Int
        get() = unselectedColor

    final override fun drawIndicator(
        canvas: Canvas?,
        left: Float,
        top: Float,
        offset: Int,
        state: Int?,
        paintIndex: Int,
    ) {
       drawAnimated(canvas, left, top, offset, state, paintIndex, false)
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

        run {
            val leftPos = left - offset
            // The selected state is drawn with the stroke paint, every other state with the fill paint
            canvas?.drawRect(
                leftPos,
                top,
                leftPos + indexSize,
                top + barWidth,
                if (state == null || state != 4)
                    fillPaint
                else
                    strokePaint
            )
        }
    }

}
