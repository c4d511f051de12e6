package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2

/**
 * Dot indicator for a [ViewPager] under the calls its older users make; the dots are measured,
 * drawn and animated by [OverflowPagerIndicatorV2], so one layout can serve the users of either
 * type.
 *
 * [dotSizes] is a view of [indicatorSizes], so external animator listeners that write a dot's
 * size and call [invalidate] change what is drawn.
 */
open class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverflowPagerIndicatorV2(context, attrs, defStyleAttr) {

    companion object {
        /** Shared easing for the size and position animations. */
        @JvmField
        val decelerateInterpolator: DecelerateInterpolator = OverflowPagerIndicatorV2.decelerateInterpolator

        /** Attaches [indicator] to [viewPager]; does nothing when either is null. */
        @JvmStatic
        fun bindViewPager(indicator: OverflowPagerIndicator?, viewPager: ViewPager?) {
            if (indicator == null || viewPager == null) return
            indicator.attachToViewPager(viewPager)
        }
    }

    /** Size in pixels of each dot, read from and written to [indicatorSizes]. */
    val dotSizes: MutableList<Int> = object : java.util.AbstractList<Int>() {
        override val size: Int
            get() = indicatorSizes.size

        override fun get(index: Int): Int = indicatorSizes[index]

        override fun set(index: Int, element: Int): Int {
            val previous = indicatorSizes[index]
            indicatorSizes[index] = element
            return previous
        }
    }

    fun setDefaultDotColor(color: Int) = setDefaultIndicatorColor(color)

    fun setSelectedDotColor(color: Int) = setSelectedIndicatorColor(color)

    /** Same as [attachToViewPager]. */
    fun attachToPager(pager: ViewPager) = attachToViewPager(pager)

    /** Detaches the page and adapter listeners from the pager; [attachToViewPager] adds new ones. */
    fun clear() = removeListeners()
}
