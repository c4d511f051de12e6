package com.zomato.sushilib.organisms.stacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.R

/**
 * A vertical stack of cards that folds up as the content around it scrolls: each card after the
 * first slides up under the card above it, until only [peekHeight] of it shows, by as many pixels
 * as the scrolled view has scrolled.
 */
class SushiCollapsingCardStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** How much of each folded card stays in sight, in pixels. */
    var peekHeight: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    init {
        orientation = VERTICAL
        // Earlier cards draw over later ones, so a folding card goes under the one above it.
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int = childCount - 1 - drawingPosition

    /** Folds the cards by [offset] pixels, the upper ones first; 0 opens them all. */
    fun collapseBy(offset: Int) {
        var remaining = offset.coerceAtLeast(0)
        var shift = 0
        for (index in 1 until childCount) {
            val card = getChildAt(index)
            val fold = minOf(remaining, (card.height - peekHeight).coerceAtLeast(0))
            remaining -= fold
            shift += fold
            card.translationY = -shift.toFloat()
        }
    }

    companion object {
        /**
         * Folds [stack] by how far [scrolledView] has scrolled; with no view, by how far the
         * stack's parent has scrolled.
         */
        @JvmStatic
        @JvmOverloads
        fun handleScrollChange(stack: SushiCollapsingCardStack, scrolledView: View? = null) {
            val offset = scrolledView?.scrollY ?: (stack.parent as? View)?.scrollY ?: 0
            stack.collapseBy(offset)
        }
    }
}
