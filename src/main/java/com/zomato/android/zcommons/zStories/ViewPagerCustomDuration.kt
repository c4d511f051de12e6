/*
 * A ViewPager whose page-change animation length can be scaled. On construction it swaps in a
 * ZStoryFastScroller built on the pager's interpolator, and setScrollDurationFactor then sets that
 * scroller's duration factor.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

class ViewPagerCustomDuration : ViewPager {
    /**
     * context must be non-null, because the !! throws before the pager is built.
     */
    constructor(context: Context?) : super(context!!) {
        initScroller()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(
        context!!,
        attrs
    ) {
        initScroller()
    }

    var scroller: ZStoryFastScroller? = null

    // Swaps ViewPager's private scroller through reflection so that the scroll duration can be scaled
    fun initScroller() {
        // If the reflection fails, the error is swallowed, so the stock scroller stays in place
        // and scroller stays null.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("p")
            scrollerField.isAccessible = true
            // The interpolator is read from a static field, which is why the read passes a null
            // receiver.
            val interpolatorField = ViewPager::class.java.getDeclaredField("I0")
            interpolatorField.isAccessible = true
            scroller = ZStoryFastScroller(
                context,
                interpolatorField[null] as Interpolator
            )
            scrollerField[this] = scroller
        } catch (e: Exception) {
        }
    }

    /**
     * This needs initScroller to have succeeded, because while scroller is null the !! throws.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        scroller!!.defaultDurationFactor = scrollFactor
    }
}
