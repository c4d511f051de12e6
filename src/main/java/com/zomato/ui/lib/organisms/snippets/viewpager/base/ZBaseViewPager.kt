package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ViewPagerCustomDuration

/**
 * Base of the view pager snippets: a full-width pager whose pages come from the adapter that
 * [createAdapter] builds for the bound data's items. While the data asks for it, the pager moves
 * to the next page every [AUTO_SCROLL_DELAY] ms and wraps from the last page to the first. Each
 * page view is handed to [customizeView] as it is added to the pager.
 */
abstract class ZBaseViewPager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val viewPager: ViewPagerCustomDuration = ViewPagerCustomDuration(ctx)

    private val autoScrollHandler = Handler(Looper.getMainLooper())

    private val autoScrollRunnable = Runnable { scrollToNextPage() }

    var data: BaseViewPagerSnippetData? = null
        set(value) {
            field = value
            bindData(value)
        }

    init {
        viewPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewPager.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                child?.let { customizeView(it) }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) = Unit
        })
        addView(viewPager)
    }

    /**
     * The adapter that shows [data], one page per item.
     */
    abstract fun createAdapter(data: List<*>): BaseViewPagerAdapter

    /**
     * Called with each page view as it is added to the pager; pagers whose pages need no extra
     * setup leave it as it is.
     */
    open fun customizeView(view: View) = Unit

    private fun bindData(data: BaseViewPagerSnippetData?) {
        stopAutoScroll()
        viewPager.adapter = createAdapter(data?.items.orEmpty())
        scheduleAutoScroll()
    }

    private fun scheduleAutoScroll() {
        val pageCount = viewPager.adapter?.count ?: 0
        if (data?.shouldAutoScroll == true && pageCount > 1) {
            autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY)
        }
    }

    private fun stopAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    private fun scrollToNextPage() {
        val pageCount = viewPager.adapter?.count ?: 0
        if (pageCount > 1) {
            viewPager.setCurrentItem((viewPager.currentItem + 1) % pageCount, true)
        }
        scheduleAutoScroll()
    }

    /**
     * A tap on the pager ([view]: the pager or one of its pages) moves it on to the next page,
     * wrapping from the last to the first, and restarts the auto scroll wait.
     */
    fun handleClick(view: View?) {
        stopAutoScroll()
        scrollToNextPage()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopAutoScroll()
        scheduleAutoScroll()
    }

    companion object {
        /**
         * Time a page stays before auto scroll moves on, the same as the carousel gallery's.
         */
        const val AUTO_SCROLL_DELAY = 5000L
    }
}
