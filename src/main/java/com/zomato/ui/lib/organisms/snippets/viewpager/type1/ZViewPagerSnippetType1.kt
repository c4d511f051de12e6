/*
 * Shows a horizontally paged set of items with an optional logo, a dot indicator and timed
 * automatic paging. setData stores the data, sets the logo, offset space and indicator colours
 * from the first item, and feeds the items to ItemsAdapter, which builds each page with an
 * ItemViewHolder. A java.util.Timer drives auto-scroll: it starts on attach when there are at
 * least two items, restarts on every page selection through ViewPagerPageListener, and stops on
 * detach.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40TouchListener
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TaskRunnable
import com.zomato.zimageloader.ZImageLoader
import java.util.Timer
import java.util.TimerTask

class ZViewPagerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<ViewPagerSnippetType1Data> {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned once in init from the inflated layout; each is null if the layout lacks that id.
     */
    val indicator: OverflowPagerIndicator?
    val viewPager: ViewPager?
    val logo: ImageView?
    val viewPagerOffset: Space?

    val adapter = ItemsAdapter()

    /**
     * Null while auto-scroll is stopped; restartAutoScroll is the only place that creates or
     * cancels it.
     */
    var autoScrollTimer: Timer? = null

    @JvmField
    var data: ViewPagerSnippetType1Data? = null

    init {
        inflate(context, R.layout.layout_viewpager_type1, this)
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        logo = findViewById(R.id.logo_image)
        viewPagerOffset = findViewById(R.id.view_pager_offset)
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(ViewPagerPageListener(this))
        viewPager?.setOnTouchListener(
            ZV3ImageTextSnippetType40TouchListener(this, 3)
        )
    }

    /**
     * Always cancels any running timer first, so at most one runs at a time. With shouldStart it
     * schedules AutoScrollTask at a fixed rate whose first run also waits one full period, e.g.
     * 4000 ms when data or its duration is null.
     */
    fun restartAutoScroll(shouldStart: Boolean) {
        val data = data
        val autoScrollDuration = data?.autoScrollDuration ?: 4000L

        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null

        if (!shouldStart) {
            return
        }

        autoScrollTimer = Timer()
        autoScrollTimer?.scheduleAtFixedRate(
            AutoScrollTask(this),
            autoScrollDuration,
            autoScrollDuration
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Auto-scroll starts only for two or more items.
        restartAutoScroll(adapter.items.size > 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stopping on detach keeps the timer thread from posting work to a view that is no longer
        // on screen.
        restartAutoScroll(false)
    }

    /**
     * When true, the next page selection attaches the indicator; setData and the page listener
     * reset it after attaching.
     */
    var indicatorPending = false

    /**
     * A null argument is ignored and the previous data stays. Item flags are set before
     * adapter.update because instantiateItem reads them, and the indicator is attached after the
     * update so it sees the new page count.
     */
    override fun setData(data: ViewPagerSnippetType1Data?) {
        if (data == null) {
            return
        }

        // Keep the latest data
        this.data = data

        // Set the new logo
        logo?.let { ViewUtils2.setImageData(it, data.logo, null) }

        // Keep every page in memory, falling back to 3 when there are no items
        viewPager?.offscreenPageLimit = data.items?.size ?: 3

        // True when any item has a non-blank header image URL; a null item list gives false.
        val hasBackground = this.data?.items?.any { item ->
            item.headerImage?.url?.isNotBlank() == true
        } ?: false

        // If any page has a header image, every page shows its bottom space, e.g. with three items
        // where only the second has one, all three show it.
        this.data?.items?.forEach { item -> item.alwaysShowBottomSpace = hasBackground }

        adapter.update(this.data?.items ?: listOf())

        // The dots show only when there are at least two pages.
        indicator?.visibility = if (adapter.count > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Whether the first item has a background image
        val hasBackgroundImage = this.data?.items?.getOrNull(0)?.bgImage?.url?.isNotBlank() == true

        // Update layout margin based on image presence
        val viewPagerMargin = if (hasBackgroundImage) {
            resources?.getDimensionPixelOffset(R.dimen.size_20) ?: 0
        } else {
            0
        }

        (indicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = viewPagerMargin

        // Offset the pager for the logo only when the first item has no background image
        viewPagerOffset?.visibility = if (!hasBackgroundImage && !this.data?.logo?.url.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (hasBackgroundImage) {
            // Over a background image the unselected dots are white with alpha 76 of 255, about
            // 30% opaque, and the selected dot is solid white; otherwise both use greys.
            val indicatorColor = resources.getColor(R.color.sushi_white)
            // Update the indicator colors for react to new image visibility
            indicator?.setDefaultDotColor(ColorUtils.setAlphaComponent(indicatorColor, 76))
            indicator?.setSelectedDotColor(resources.getColor(R.color.sushi_white))
        } else {
            // Update the indicator colors for react to new image visibility
            indicator?.setDefaultDotColor(resources.getColor(R.color.sushi_grey_400))
            indicator?.setSelectedDotColor(resources.getColor(R.color.sushi_grey_900))
        }

        // Without a pager nothing is attached and indicatorPending is left unchanged.
        viewPager?.let {
            indicator?.attachToPager(it)
            // Clear the indicator pending flag
            indicatorPending = false
        }

        // Start from the first page
        viewPager?.currentItem = DEFAULT_POSITION
    }

    /**
     * run is called on the Timer's background thread, so it only posts a TaskRunnable to the
     * snippet's UI thread queue and does not touch views itself.
     */
    class AutoScrollTask(private val snippet: ZViewPagerSnippetType1) : TimerTask() {
        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun run() {
            snippet.post(
                TaskRunnable(
                    snippet,
                    1
                )
            )
        }
    }

    /**
     * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the ViewPager drop
     * and rebuild every page instead of keeping stale ones.
     */
    inner class ItemsAdapter : PagerAdapter() {
        val items = ArrayList<ViewPagerSnippetType1ItemData>()

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter
         * until update is called again.
         */
        fun update(list: List<ViewPagerSnippetType1ItemData>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun getCount() = items.size

        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A child already tagged with this position is reused; otherwise a new page is
            // inflated, tagged with the position and added to the container.
            val view = container.findViewWithTag<View?>(position) ?: run {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_viewpager_type1_item,
                    null
                )
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.tag = position
                container.addView(view)
                view
            }

            // A new holder is made on every call, so its item is still null below and any
            // non-blank title image URL starts a fresh load.
            val itemViewHolder = ItemViewHolder(
                view,
                interaction
            )

            val item = items.getOrNull(position)
            val currentTitleImageUrl = itemViewHolder.item?.titleImage?.url
            val newTitleImageUrl = item?.titleImage?.url
            itemViewHolder.item = item

            // A blank URL clears the icon; a new URL clears it as well and preloads a square
            // bitmap sized size_26 on each side, delivered later to TitleImageCallback.
            if (newTitleImageUrl.isNullOrBlank()) {
                itemViewHolder.titleBitmap = null
            } else if (newTitleImageUrl != currentTitleImageUrl) {
                itemViewHolder.titleBitmap = null

                val tempImageUrl = itemViewHolder.item?.titleImage?.url.nullToEmpty()

                if (tempImageUrl.isNotBlank()) {
                    val imageSize = itemViewHolder.itemView.resources?.getDimensionPixelSize(R.dimen.size_26) ?: 0
                    ZImageLoader.preload(
                        ZImageLoader.appContext,
                        tempImageUrl,
                        0,
                        imageSize,
                        imageSize,
                        TitleImageCallback(
                            tempImageUrl,
                            itemViewHolder
                        ),
                        null
                    )
                }
            }

            // setTextData applies the title style and colour first; the next line only replaces
            // the text, which is plain here because titleBitmap is null at this point.
            ViewUtils2.setTextData(
                itemViewHolder.titleView,
                ZTextData.create(
                    25,
                    item?.title,
                    colorAttr = R.attr.color_text_default
                )
            )
            itemViewHolder.titleView?.text = itemViewHolder.buildTitleText()

            ViewUtils2.setTextData(
                itemViewHolder.subtitleView,
                ZTextData.create(
                    13,
                    item?.subtitle,
                    colorAttr = R.attr.color_text_default
                )
            )

            // The holder's constructor installed a click listener, which makes the view clickable,
            // so this resets pages without a clickAction to not clickable.
            itemViewHolder.itemView.isClickable = item?.clickAction != null
            itemViewHolder.bgImageView?.let { ViewUtils2.setImageData(it, item?.bgImage, null) }
            itemViewHolder.headerImageView?.let { ViewUtils2.setImageData(it, item?.headerImage, null) }
            // Follows the flag setData put on every item, so all pages share the same bottom
            // spacing.
            itemViewHolder.bottomSpace?.visibility = if (item?.alwaysShowBottomSpace == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            return view
        }

        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }

    /**
     * Extends ItemClickListener so the snippet's interaction can be passed straight to each
     * ItemViewHolder.
     */
    interface Interaction : ItemViewHolder.ItemClickListener
}
