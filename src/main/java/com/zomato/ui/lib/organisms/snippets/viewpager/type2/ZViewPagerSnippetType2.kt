/*
 * Shows a titled card with a row of tabs over a swipeable pager, where each page lists one tab's
 * items, and an action button and notice line that follow the current choice. setData rebuilds
 * everything: it resets the per-tab memory of chosen items, resolves which tab opens first,
 * refills the pager adapter and inflates a custom view for each tab. After that, two paths change
 * the selection. A page swipe updates the selected tab, and an item pick reported through
 * TabActions updates that tab's chosen item and notifies interaction. A tap on the action button
 * reads both selections and forwards the selected item's click action.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDefaultBackgroundColor
import com.zomato.ui.atomiclib.utils.getDefaultIndicatorColor
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.navigation.WrapContentViewPager
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

/**
 * The trailing interaction parameter can be passed here or assigned later; every callback goes
 * through it and is skipped while it is null.
 */
class ZViewPagerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0,
    var interaction: ViewPagerInteraction? = null
) : FrameLayout(
    context, attributeSet, defStyle, defRes
), DataBindable<ViewPagerSnippetType2Data>, Type2TabViewHolder.TabActions {

    /**
     * Item selection is reported with the tab id and the item id remembered for that tab, and a
     * button tap is reported only when the selected item has a button with a click action.
     */
    interface ViewPagerInteraction {
        fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?)
        fun onZViewPagerSnippetType2ButtonTapped(action: ActionItemData, tabId: String, itemId: String?)
    }

    /**
     * Holds its own copy of the tabs plus a cache of the custom tab views, which the page listener
     * reads to dim unselected titles.
     */
    private val tabAdapter = TabPagerAdapter()
    private var data: ViewPagerSnippetType2Data? = null
    /**
     * Starts empty until setData, a page swipe or an item pick sets it.
     */
    private var selectedTabId: String = ""
    /**
     * Returns null until setData has stored data, so callers fall back to default colours.
     */
    override fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData? =
        data?.colorConfigurationData
    private var actionButton: ZButton? = null
    private var noticeText: ZTextView? = null
    private var bottomStrip: View? = null
    private var rootLayout: LinearLayout? = null
    private var subtitleText: ZTextView? = null
    private var tabLayout: ZTabsLayout? = null
    private var titleText: ZTextView? = null
    private var titleSpace: Space? = null
    private var topSpace: Space? = null
    private var viewPager: WrapContentViewPager? = null

    init {
        View.inflate(getContext(), R.layout.layout_viewpager_type2, this)
        actionButton = findViewById(R.id.action_button)
        noticeText = findViewById(R.id.notice)
        bottomStrip = findViewById(R.id.bottom_strip)
        rootLayout = findViewById(R.id.root)
        subtitleText = findViewById(R.id.subtitle)
        tabLayout = findViewById(R.id.tab_layout)
        titleText = findViewById(R.id.title)
        titleSpace = findViewById(R.id.title_space)
        topSpace = findViewById(R.id.top_space)
        viewPager = findViewById(R.id.view_pager)
        // Keeps up to three pages on each side of the current one alive, so nearby tab sections
        // are not rebuilt on every swipe.
        viewPager?.offscreenPageLimit = 3
        viewPager?.adapter = tabAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A position with no matching tab, or a tab with a null id, gives an empty tab id.
                val tabId = data?.tabs?.getOrNull(position)?.id.nullToEmpty()
                selectedTabId = tabId

                data?.selectedTabId = tabId
                // Restores the item remembered for the newly shown tab, which is empty if that tab
                // was never given one.
                data?.selectedItemId = resolveTabId(tabId)

                actionButton?.setData(selectedItemOf?.button)

                val adapter = tabAdapter
                // Tabs whose view is not cached are skipped, because the lookup returns null; the
                // selected title gets full opacity and the rest get 0.7.
                repeat(adapter.tabs.size) { index ->
                    val tab = adapter.tabViews[index]
                    val titleView = tab?.findViewById<ZTextView>(R.id.tab_title)
                    titleView?.alpha = if (index == position) {
                        1f
                    } else {
                        0.7f
                    }
                }
            }
        })
        // The tab strip is linked only after the adapter is attached, so it has pages to mirror.
        tabLayout?.setupWithViewPager(viewPager)
        actionButton?.setOnClickListener { dispatchButtonTap() }
    }

    /**
     * With 0 or 1 tabs the indicator is transparent. With 2 or more it uses the configured
     * indicatorColor, or the default if that cannot be resolved.
     */
    private fun getIndicatorColor(): Int {
        val size = data?.tabs?.size ?: 0
        if (size < 2) {
            return ContextCompat.getColor(context, R.color.color_transparent)
        }
        return resolveColor(context, getColorConfiguration()?.indicatorColor) ?: context.getDefaultIndicatorColor()
    }

    /**
     * Null when no tab has an id equal to selectedTabId.
     */
    private val selectedTab: ViewPagerSnippetType2TabData?
        get() = data?.tabs?.find { it.id == selectedTabId }

    /**
     * Example: if selectedItemIds["a"] is "x" and tab "a" is selected, this is the item with id
     * "x" in tab "a", or null if that tab has no such item.
     */
    private val selectedItemOf: ViewPagerSnippetType2ItemData?
        get() {
            val itemId = resolveTabId(selectedTabId)
            return selectedTab?.items?.find { it?.id == itemId }
        }

    // Selected item id for each tab id
    private val selectedItemIds = HashMap<String, String>()

    /**
     * Returns the item id remembered for the given tab id, or an empty string when the tab has no
     * entry.
     */
    override fun resolveTabId(tabId: String): String {
        return selectedItemIds[tabId].nullToEmpty()
    }

    /**
     * Called through TabActions when an item is picked inside a tab section. The map entry is
     * written before the callback, so the listener receives the new item id.
     */
    override fun onItemTabChanged(data: ViewPagerSnippetType2ItemData, tabId: String?) {
        selectedTabId = tabId.nullToEmpty()
        this.data?.selectedTabId = selectedTabId
        this.data?.selectedItemId = resolveTabId(selectedTabId)
        selectedItemIds[selectedTabId] = data.id.nullToEmpty()
        this.data?.selectedItemId = data.id.nullToEmpty()
        actionButton?.setData(data.button)
        noticeText?.setData(
            ZTextData.Companion.create(
                24,
                data.notice,
                textColorAttr = R.attr.color_text_secondary
            )
        )
        interaction?.onZViewPagerSnippetType2ItemSelected(selectedTabId, selectedItemIds[selectedTabId])
    }

    override fun setData(data: ViewPagerSnippetType2Data?) {
        // A null argument is ignored and the previously shown data stays on screen.
        if (data != null && context != null) {
            setCurrentData(data)
        }
    }

    private fun setCurrentData(newData: ViewPagerSnippetType2Data?) {
        data = newData

        val adapter = tabAdapter
        // Example: with tabs a and b, selectedTabId "b" and selectedItemId "y", the map becomes
        // {a: a's defaultItemId, b: "y"}. A blank selectedItemId falls back to the default. Tabs
        // with null ids share the "" key, and for duplicate ids the later tab wins.
        selectedItemIds.clear()
        data?.tabs?.forEach {
            selectedItemIds[it.id.nullToEmpty()] =
                if (data?.selectedTabId == it.id && data?.selectedItemId.isNullOrBlank().not())
                    data?.selectedItemId.nullToEmpty()
                else
                    it.defaultItemId.nullToEmpty()
        }
        // A non-null selectedTabId wins even when blank; defaultTabId is used only when
        // selectedTabId is null.
        val tabIdToUse = data?.selectedTabId ?: data?.defaultTabId.nullToEmpty()
        selectedTabId = tabIdToUse
        data?.selectedTabId = tabIdToUse
        data?.selectedItemId = resolveTabId(tabIdToUse)

        var selectedIndex = 0
        if (data != null) {
            // When no tab matches selectedTabId, the first tab becomes the selected one.
            data?.tabs?.let { selectedIndex = it.indexOfFirst { it.id == selectedTabId } }
            if (selectedIndex < 0) {
                selectedIndex = 0
                data?.tabs?.firstOrNull()?.let { first ->
                    selectedTabId = first.id.nullToEmpty()
                    data?.selectedTabId = selectedTabId
                    data?.selectedItemId = resolveTabId(selectedTabId)
                }
            }
        }
        titleText?.setData(
            ZTextData.Companion.create(
                27,
                data?.title,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitleText?.setData(
            ZTextData.Companion.create(
                14,
                data?.subtitle,
                textColorAttr = R.attr.color_text_secondary
            )
        )
        // The gap under the title appears only when there is a title but no subtitle.
        titleSpace?.visibility = if (data?.subtitle?.text.isNullOrBlank() &&
            data?.title?.text.isNullOrBlank().not()
        ) {
            VISIBLE
        } else {
            GONE
        }
        val tabs = data?.tabs ?: listOf()

        // The adapter list is replaced in place. notifyDataSetChanged then empties the tab view
        // cache, so the loop below always inflates a fresh view for each tab.
        val freshList = adapter.tabs
        freshList.clear()
        freshList.addAll(tabs)
        adapter.notifyDataSetChanged()

        data?.tabs?.forEachIndexed { index, tab ->

            if (tabLayout == null) {
                return@forEachIndexed
            }
            // Tabs the tab strip has not created are left without a custom view.
            val tabInTabLayout = tabLayout?.getTabAt(index) ?: return@forEachIndexed
            val hasTabView = adapter.tabViews.get(index)
            val customView = hasTabView ?: LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null)
            val tagTab = customView.findViewById<ZTag>(R.id.tab_tag)
            val titleTab = customView.findViewById<ZTextView>(R.id.tab_title)
            val tabData = freshList.getOrNull(index)
            titleTab.setData(
                ZTextData.Companion.create(
                    24,
                    tabData?.title,
                    textColorAttr = R.attr.color_text_default
                )
            )
            tagTab.setZTagData(
                ZTagData.create(
                    tabData?.tag, tagColorAttr = android.R.attr.colorAccent
                )
            )
            // Hides the tag when its text is blank.
            tagTab.visibility = if (tabData?.tag?.tagText?.text.isNullOrBlank()) GONE else VISIBLE
            customView.findViewById<ZTextView>(R.id.tab_title)?.alpha =
                if (selectedIndex == index) 1f else 0.7f
            // Cached so the page listener can change this title's opacity later.
            adapter.tabViews.put(index, customView)

            tabInTabLayout.setCustomView(customView)
        }
        tabLayout?.setSelectedTabIndicatorColor(getIndicatorColor())

        // Tabs are hidden when there are fewer than two.
        tabLayout?.visibility = if ((data?.tabs?.size ?: 0) < 2) GONE else VISIBLE
        viewPager?.currentItem = selectedIndex

        val colorInt = resolveColor(context, getColorConfiguration()?.bgColor) ?: context.getDefaultBackgroundColor()
        rootLayout?.setBackgroundColor(colorInt)
        actionButton?.setData(selectedItemOf?.button)
        val bgColorInt = resolveColor(
            context, data?.colorConfigurationData?.indicatorBgColor
        ) ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
        bottomStrip?.setBackgroundColor(bgColorInt)
        // The strip shows only when there is more than one tab.
        bottomStrip?.visibility = if (adapter.tabs.size > 1) VISIBLE else GONE

        // Hidden only when title and subtitle are both blank and there are fewer than two tabs.
        topSpace?.visibility =
            if (data?.title?.text.isNullOrBlank() && data?.subtitle?.text.isNullOrBlank() && ((data?.tabs?.size
                    ?: 0) < 2)
            ) GONE else VISIBLE
    }

    /**
     * Pages are plain views added straight to the pager; the adapter keeps no holder between
     * binds.
     */
    inner class TabPagerAdapter : PagerAdapter() {
        val tabs = mutableListOf<ViewPagerSnippetType2TabData>()
        val tabViews = SparseArray<View>()

        override fun getCount(): Int {
            return tabs.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged,
         * so new tab data is always rebound.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs.getOrNull(position)?.title?.text.nullToEmpty()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Pages are tagged with their boxed Int position, so a page already in the container
            // for this position is reused instead of inflated again.
            val viewOfContainer = container.findViewWithTag<View>(position)
            val section: View = if (viewOfContainer == null) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                view.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.tag = position
                container.addView(view)
                view
            } else container.findViewWithTag(position)!!

            val tabData = tabs.getOrNull(position)
            // A new holder is built on every instantiate and is sized to the item count, or 1 when
            // the tab has no items.
            val viewHolder = Type2TabViewHolder(
                section, this@ZViewPagerSnippetType2, tabData?.items?.size ?: 1
            )
            viewHolder.adapter.replaceItems(tabData?.items ?: listOf())

            viewHolder.tabData = tabData
            return section
        }

        /**
         * Removes the page view that instantiateItem returned for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun notifyDataSetChanged() {
            // The cache is cleared before the pager re-queries pages, so stale tab views are not
            // reused.
            tabViews.clear()
            super.notifyDataSetChanged()
        }
    }

    companion object {
        /** A tap on [snippet]'s action button (TicketSnippetType9ClickHandler case 11). */
        fun handleClick(snippet: ZViewPagerSnippetType2) = snippet.dispatchButtonTap()

        /**
         * Does nothing when no item is selected or its button has no click action. Otherwise it
         * reports the action with the current tab id and that tab's remembered item id.
         */
        private fun ZViewPagerSnippetType2.dispatchButtonTap() {
            val selectedItem = selectedItemOf ?: return
            val buttonAction = selectedItem.button?.clickAction ?: return
            interaction?.onZViewPagerSnippetType2ButtonTapped(buttonAction, selectedTabId, selectedItemIds[selectedTabId])
        }
    }
}
