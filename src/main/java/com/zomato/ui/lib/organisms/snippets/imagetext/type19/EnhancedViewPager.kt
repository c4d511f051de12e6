package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.init.UiLibBridge

class EnhancedViewPager @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) :
    ViewPager(ctx, set) {

    var infiniteScroll: Boolean = false

    /**
     * Looping needs infinite scroll on and at least two adapter pages; otherwise positions pass
     * through unchanged.
     */
    fun isLoopDisabled(): Boolean = !(infiniteScroll && (adapter?.count ?: 0) >= 2)

    override fun getCurrentItem(): Int =
        if (isLoopDisabled()) {
            super.getCurrentItem()
        } else {
            val normalizedAdapterItemPosition = (adapter as? CarouselGalleryAdapter)?.run {
                // Maps the raw pager position back to a real item index; e.g. with 3 items, raw
                // position 53 reports item 2.
                if (infiniteScroll) super.getCurrentItem() % items.size else null
            }
            normalizedAdapterItemPosition ?: super.getCurrentItem()
        }

    fun setWrappedItem(i: Int) {
        if (isLoopDisabled()) {
            super.setCurrentItem(i, true)
        } else {
            // Wraps the index into the adapter range; a missing adapter divides by 1 instead of
            // zero.
            super.setCurrentItem(i % (adapter?.count ?: 1), true)
        }
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // In loop mode the requested index is shifted past the offset so the pager starts
        // mid-range and can scroll both ways.
        if (isLoopDisabled()) super.setCurrentItem(item, smoothScroll)
        else super.setCurrentItem((getOffsetAmount() + (item % (adapter?.count ?: 1))), smoothScroll)
    }

    private fun getOffsetAmount(): Int {
        val adapterCount = adapter?.count ?: return 0

        return if (adapterCount < 2) {
            adapter?.count ?: 0
        } else {
            val actualCount = (adapter as? CarouselGalleryAdapter)?.run {
                val multiple: Int = items.size
                // Picks a start near the middle of the adapter range, rounded down to a multiple
                // of the item count, so position zero of the offset maps to item zero; e.g. count
                // 100 and 3 items gives 50 + 1 = 51, and 51 - 0 = 51.
                val base: Int = (adapter?.count?.div(2) ?: 1) + multiple / 2
                base - base % multiple
            }
            actualCount ?: (adapter?.count) ?: 0
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Touches are ignored only when the pager is on the first item and has no child views.
        return if (currentItem > 0 || childCount > 0) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (currentItem > 0 || childCount > 0) super.onTouchEvent(event) else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Determine our size mode.
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // We need to be different depending on our mode.
        when (heightMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                // Set our size to the measured size above to figure out what our content is going to want.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                var h = 0
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // Each child is measured with unbounded height so the pager can wrap to the
                    // tallest page.
                    child.measure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val measuredHeight = child.measuredHeight
                    if (measuredHeight > h)
                        h = measuredHeight
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            }
        }

        // Use our new size that we snagged from the measure pass to measure ourselves now.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    // As an override to, setDuration(), it will not be enough to change the default duration of ViewPager.
    // You also have to make use of a custom Scroller and sets it as the ViewPager's mScroller via reflection.

    fun setCustomScrollDuration(duration: Int) {
        try {
            val viewpager = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            // Any reflection failure is logged, and the scroll duration stays as it was.
            scroller.set(this, DurationScroller(context, duration))
        } catch (e: Exception) {
            e.printStackTrace()
            UiLibBridge.delegate?.logException(e)
        }
    }
}
