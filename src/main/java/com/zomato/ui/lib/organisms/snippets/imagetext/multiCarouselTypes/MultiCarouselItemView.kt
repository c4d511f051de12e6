/*
 * Renders a ZMultiScrollViewRvData as a ViewPager of pages, each holding up to sectionCount
 * image-text snippets, with a dot indicator and timed auto scroll. setData chunks the items into
 * pages for CarouselPagerAdapter and starts a new Timer whose AutoScrollTask posts
 * MultiCarouselAutoScroll to a Handler on the binding thread. The Timer is shared state: setData
 * cancels the previous one before replacing it, and onDetachedFromWindow cancels it and resets
 * currentPosition.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ZImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import java.util.Timer

class MultiCarouselItemView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ctx,
    attributeSet,
    defStyleAttr
), DataBindable<ZMultiScrollViewRvData> {

    val viewPager: ViewPager
    val pagerIndicator: OverflowPagerIndicator

    var autoScrollTimer: Timer? = null
    var currentPosition: Int = DEFAULT_INDEX

    /**
     * The adapter captures this inside setData, so it must be set before binding, and later
     * changes do not reach pages already built.
     */
    var interaction: OnItemClickListener? = null

    init {
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        pagerIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPager)
        viewPager.clipToPadding = false
        viewPager.pageMargin = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_page_side, viewPager.context)
    }

    interface OnItemClickListener {
        fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled Timer cannot schedule again, so the next setData creates a new one; purge
        // drops the cancelled tasks from its queue.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        currentPosition = DEFAULT_INDEX
        autoScrollTimer = null
    }

    override fun setData(data: ZMultiScrollViewRvData?) {
        data?.let {
            val dataList = data.data
            if (!dataList.isNullOrEmpty()) {
                // Split the items into pages of sectionCount items each
                val pages = ArrayList<List<ZMultiScrollViewRvDataItem>>()
                val currentPage = ArrayList<ZMultiScrollViewRvDataItem>()
                dataList.forEachIndexed { index, item ->
                    if (currentPage.size == data.sectionCount && currentPage.isNotEmpty()) {
                        pages.add(ArrayList(currentPage))
                        currentPage.clear()
                    }
                    currentPage.add(item)
                    // The last item flushes whatever remains, which keeps a partial final page.
                    if (index == dataList.size - 1) {
                        pages.add(ArrayList(currentPage))
                    }
                }
                viewPager.adapter = CarouselPagerAdapter(
                    pages,
                    interaction,
                    data.sectionCount,
                )
                // Stops a previous bind's timer so that rebinding a recycled view does not stack
                // auto scroll ticks.
                autoScrollTimer?.cancel()
                autoScrollTimer = Timer()

                if (dataList.size > 1) {
                    pagerIndicator.attachToViewPager(viewPager)
                    pagerIndicator.visibility = View.VISIBLE
                }

                viewPager.setOnTouchListener(TouchDispatchListener(data, 26))
                // Bound to the calling thread's looper, normally the main thread, so the scroll
                // callback runs there rather than on the Timer's thread.
                val handler = Handler()
                val update = MultiCarouselAutoScroll(
                    this,
                    dataList,
                    0
                )

                // The first tick comes after 500 ms, then one every 3000 ms; each tick rechecks
                // shouldAutoScroll, so the flag pauses scrolling without cancelling the timer.
                autoScrollTimer?.schedule(AutoScrollTask(data, handler, update), INITIAL_DELAY, PERIOD)
            }
        }
    }

    class CarouselPagerAdapter(
        val data: List<List<ZMultiScrollViewRvDataItem>>,
        val interaction: OnItemClickListener?,
        val sectionCount: Int,
    ) : PagerAdapter() {
        override fun getCount(): Int = data.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        /**
         * Makes ViewPager rebuild every page on notifyDataSetChanged rather than keep its old
         * views.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Only the first item's type decides the page, so a page is either built entirely as
            // snippets or returned as one blank View.
            if (data[position][0].type == "image_text_snippet_type_1") {
                val scrollItemContainer = LinearLayout(container.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each cell has weight 1 against a weightSum of sectionCount, so it takes
                    // 1/sectionCount of the width even on a short page: with sectionCount 3, a
                    // one-item last page fills a third. A non-positive sectionCount makes
                    // LinearLayout use the children's weight sum instead, so the cells share the
                    // full width.
                    weightSum = sectionCount.toFloat()
                    setPadding(ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, context),
                        0,
                        ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, context),
                        0
                    )
                }
                data[position].forEach { item ->
                    val image = item.itemData as? ImageTextSnippetDataType1
                    val itemView = ZImageTextSnippetType1(container.context)
                    val params = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.toFloat(),
                    )
                    itemView.setPadding(ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, itemView.context),
                        0,
                        ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, itemView.context),
                        0
                    )
                    itemView.layoutParams = params
                    itemView.setData(image)
                    // Reports the whole item, not only its data, to the listener captured at bind
                    // time.
                    itemView.setOnClickListener {
                        interaction?.onItemClicked(item)
                    }
                    scrollItemContainer.addView(itemView)
                }
                container.addView(scrollItemContainer)
                return scrollItemContainer
            } else {
                return View(container.context)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as? View)
        }
    }

    companion object {
        const val PERIOD = 3000L
        const val DEFAULT_INDEX = 0
        const val INITIAL_DELAY = 500L
    }
}
