/*
 * Renders a plan widget: a header with a title and subtitle, a row of swipeable tabs where each
 * page lists selectable plan items, and one action button that follows the selected item. setData
 * rebuilds all of it from the bound data. It fills a per-tab map of selected item ids, settles on
 * a selected tab, binds the header, and refreshes the pager pages and the custom tab views. After
 * that, paging and item taps coming back through selectItem both go through the selectedTabId
 * setter, which writes the choice back into the bound data. Item selections and button taps are
 * reported to Interaction with the current tab id and item id.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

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
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

/**
 * Acts as the ItemSelectionListener for every PlanItemsSection that the pager creates, so item
 * taps on any page come back to selectItem here.
 */
class ZPlanWidgetSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ZPlanWidgetSnippetType2.Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<PlanWidgetSnippetType2Data>,
    PlanItemsSection.ItemSelectionListener {

    private val pagerAdapter = TabPagerAdapter()
    /**
     * Maps each tab id to the item chosen on that tab, so switching tabs brings back that tab's
     * own choice. For example, {a: x, b: y} shows y again when the user returns to tab b.
     */
    private val selectedItemIds = HashMap<String, String>()

    private var data: PlanWidgetSnippetType2Data? = null

    // Setting the tab also stores the tab and its selected item on the bound data.
    private var selectedTabId: String = ""
        set(value) {
            field = value
            data?.selectedTabId = value
            data?.selectedItemId = getSelectedItemId(field)
        }

    private val selectedTab: PlanWidgetSnippetType2TabData?
        get() = data?.tabs?.find { it.id == selectedTabId }

    private val selectedItem: PlanWidgetSnippetType2ItemData?
        get() = selectedTab?.run { items?.find { it?.id == getSelectedItemId(selectedTabId) } }

    /**
     * These view references are set once in init from the inflated layout, and each one stays null
     * if its id is missing from that layout.
     */
    var viewPager: ViewPager? = null

    var tabLayout: ZTabsLayout? = null

    var actionButton: ZButton? = null

    var root: LinearLayout? = null

    var notice: ZTextView? = null

    var title: ZTextView? = null

    var subtitle: ZTextView? = null

    var topSpace: Space? = null

    var titleSpace: Space? = null

    var bottomStrip: View? = null

    private fun getIndicatorColor() =
        if ((data?.tabs?.size ?: 0) < 2) {
            ContextCompat.getColor(context, R.color.color_transparent)
        } else {
            ViewUtils2.resolveColor(context, colorConfiguration?.indicatorColor)
                ?: ViewUtils2.getDefaultIndicatorColor(
                    context,
                )
        }

    init {
        // Inflating with this as the root attaches the layout to this FrameLayout, so the lookups
        // below search its children.
        val view = inflate(context, R.layout.layout_viewpager_type2, this)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        actionButton = view.findViewById(R.id.action_button)
        root = view.findViewById(R.id.root)
        notice = view.findViewById(R.id.notice)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        topSpace = view.findViewById(R.id.top_space)
        titleSpace = view.findViewById(R.id.title_space)
        bottomStrip = view.findViewById(R.id.bottom_strip)

        // The ViewPager keeps up to three pages on each side of the current one alive, so their
        // item sections and selections are not rebuilt on every swipe.
        viewPager?.offscreenPageLimit = 3

        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A position with no tab maps to an empty id, so selectedItem becomes null and the
                // button is cleared.
                val id = data?.tabs?.getOrNull(position)?.id ?: ""
                selectedTabId = id
                actionButton?.apply {
                    setButtonData(selectedItem?.button)
                }
                pagerAdapter.apply {
                    // Dims every tab title except the current one to 0.7 alpha. Indexes with no
                    // stored tab view are skipped.
                    for (i in 0 until tabs.size) {
                        tabViews[i]?.findViewById<ZTextView>(R.id.tab_title)?.apply {
                            alpha = if (i == position) 1f else 0.7f
                        }
                    }
                }
            }
        })
        tabLayout?.setupWithViewPager(viewPager)
        // Does nothing unless the selected item's button carries a click action.
        actionButton?.setOnClickListener {
            selectedItem?.button?.clickAction?.let {
                interaction?.onZPlanWidgetSnippetType2ButtonTapped(
                    it,
                    selectedTabId,
                    selectedItemIds[selectedTabId],
                )
            }
        }
    }

    private fun setCurrentData(newData: PlanWidgetSnippetType2Data?) {
        data = newData
        // The map must be filled before selectedTabId is assigned, because its setter reads the
        // map to set the bound data's selectedItemId. Tabs without an id go under the empty key,
        // and a later tab with the same id overwrites an earlier one.
        selectedItemIds.clear()
        data?.tabs?.forEach {
            selectedItemIds.put(
                it.id.nullToEmpty(),
                if (data?.selectedTabId == it.id) {
                    data?.selectedItemId.takeIf {
                        it?.isNotBlank() == true
                    }?.nullToEmpty() ?: it.defaultItemId.nullToEmpty()
                } else
                    it.defaultItemId.nullToEmpty(),
            )
        }

        // defaultTabId is used only when the data's selectedTabId is null. A blank but non-null id
        // is kept and then checked by the line below.
        selectedTabId = data?.selectedTabId ?: data?.defaultTabId.nullToEmpty()
        // When no tab matches, the first tab becomes the selected one.
        data?.tabs?.takeIf { tabs -> tabs.none { it.id == selectedTabId } }?.firstOrNull()?.let { selectedTabId = it.id.nullToEmpty() }

        root?.setBackgroundColor(
            ViewUtils2.resolveColor(context, colorConfiguration?.bgColor)
                ?: ViewUtils2.getDefaultBgColor(
                    context,
                ),
        )

        title?.let {
            ViewUtils2.bind(
                it,
                ZTextData.create(
                    27,
                    data?.title,
                    colorAttr = R.attr.color_text_default,
                ),
            )
        }

        subtitle?.let {
            ViewUtils2.bind(
                it,
                ZTextData.create(
                    14,
                    data?.subtitle,
                    colorAttr = R.attr.color_text_secondary,
                ),
            )
        }

        actionButton?.apply {
            setButtonData(selectedItem?.button)
        }

        titleSpace?.visibility =
            if (!data?.subtitle?.text.isNullOrBlank() || data?.title?.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // A null title or subtitle text compares as null rather than false, so it counts as
        // absent. Two or more tabs alone are enough to show the top space.
        topSpace?.visibility = if (data?.title?.text?.isNullOrBlank() == false ||
            data?.subtitle?.text?.isNullOrBlank() == false ||
            (data?.tabs?.size ?: 0) >= 2
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // indexOfFirst gives -1 only for a first tab without an id; that value is also used for
        // currentItem and tab alpha below.
        val selectedTabIndex = this.data?.tabs?.indexOfFirst { it.id == selectedTabId } ?: 0

        // tabs is cleared and refilled as a list, and the adapter is notified before the tab loop.
        // Because the overridden notifyDataSetChanged empties tabViews, every tab below gets a
        // freshly inflated view.
        pagerAdapter.tabs.clear()
        pagerAdapter.tabs.addAll(data?.tabs ?: emptyList())
        pagerAdapter.notifyDataSetChanged()
        pagerAdapter.apply {
            data?.tabs?.forEachIndexed { index, _ ->
                tabLayout?.getTabAt(index)?.let { tab ->
                    val customView =
                        tabViews[index] ?: LayoutInflater.from(context).inflate(
                            R.layout.layout_viewpager_type2_tab_item,
                            null,
                        ).also { view ->
                            val tabData = tabs.getOrNull(index)

                            view.findViewById<ZTextView>(R.id.tab_title)
                                ?.let {
                                    ViewUtils2.bind(
                                        it,
                                        ZTextData.create(
                                            24,
                                            tabData?.title,
                                            colorAttr = R.attr.color_text_default,
                                        ),
                                    )
                                }

                            view.findViewById<ZTag>(R.id.tab_tag)?.setZTagData(
                                ZTagData.create(
                                    tagData = tabData?.tag,
                                    textColor = android.R.attr.colorAccent,
                                ),
                            )
                            view.findViewById<ZTag>(R.id.tab_tag)?.isVisible =
                                !tabData?.tag?.tagText?.text.isNullOrBlank()

                            view.findViewById<ZTextView>(R.id.tab_title)?.apply {
                                alpha = if (selectedTabIndex == index) 1f else 0.7f
                            }
                        }

                    tab.customView = customView
                    tabViews.put(index, customView)
                }
            }
        }

        tabLayout?.setSelectedTabIndicatorColor(getIndicatorColor())
        // The tab strip, like the bottom strip below, is shown only for two or more tabs.
        tabLayout?.isVisible = (data?.tabs?.size ?: 0) >= 2
        viewPager?.currentItem = selectedTabIndex

        val indicatorBackgroundColor =
            ViewUtils2.resolveColor(context, data?.colorConfigurationData?.indicatorBgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_pink_100)

        bottomStrip?.setBackgroundColor(indicatorBackgroundColor)
        bottomStrip?.isVisible = pagerAdapter.tabs.size > 1
    }

    override fun setData(data: PlanWidgetSnippetType2Data?) {
        // Null data is ignored, so the previous binding stays on screen.
        if (data != null && context != null) {
            setCurrentData(data)
        }
    }

    /**
     * The return type is non-null, so a tab with no entry in the map still yields a String through
     * nullToEmpty.
     */
    override fun getSelectedItemId(tabId: String): String =
        selectedItemIds[tabId].nullToEmpty()

    /**
     * Exposes the bound data's color configuration. It is null until setData has run.
     */
    override val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        get() = data?.colorConfigurationData

    override fun selectItem(data: PlanWidgetSnippetType2ItemData, tabId: String?) {
        // Assigning the tab first makes its setter copy the old map entry into the bound data. The
        // next two lines then store the new item id in both the map and the data.
        selectedTabId = tabId.nullToEmpty()
        selectedItemIds.put(selectedTabId, data.id.nullToEmpty())
        this.data?.selectedItemId = data.id.nullToEmpty()

        actionButton?.apply {
            setButtonData(data.button)
        }

        // The notice is bound only here, so it reflects the last tapped item and is not reset by
        // setData.
        notice?.let {
            ViewUtils2.bind(
                it,
                ZTextData.create(
                    24,
                    data.notice,
                    colorAttr = R.attr.color_text_secondary,
                ),
            )
        }

        interaction?.onZPlanWidgetSnippetType2ItemSelected(
            selectedTabId,
            selectedItemIds.get(
                selectedTabId,
            ),
        )
    }

    /**
     * Each page is a PlanItemsSection built over one tab's items. tabViews holds the custom tab
     * header views by tab index.
     */
    inner class TabPagerAdapter : PagerAdapter() {
        val tabs = mutableListOf<PlanWidgetSnippetType2TabData>()
        val tabViews = SparseArray<View>()

        override fun getCount(): Int = tabs.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        /**
         * Returning POSITION_NONE makes the ViewPager treat every page as changed on notify, so
         * pages are destroyed and instantiated again with the new tabs.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getPageTitle(position: Int): CharSequence =
            tabs.getOrNull(position)?.title?.text.nullToEmpty()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A page view still attached under this position tag is reused, and only its section
            // content is rebuilt.
            val view = container.findViewWithTag<View?>(position) ?: run {
                LayoutInflater.from(context).inflate(
                    R.layout.layout_viewpager_type2_section,
                    null,
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // The boxed Int tag is what findViewWithTag matches against on the next call
                    // for this position.
                    tag = position

                    container.addView(this)
                }
            }

            val data = tabs.getOrNull(position)
            // dataCount falls back to 1 when the tab has no item list. Null entries are dropped
            // before the items reach the section adapter.
            val service = PlanItemsSection(
                view = view,
                selectionListener = this@ZPlanWidgetSnippetType2,
                dataCount = data?.items?.size ?: 1,
            )
            service.adapter.replaceItems(data?.items?.filterNotNull() ?: emptyList())
            service.data = data
            // The page view itself is the key object, which is what isViewFromObject compares
            // against.
            return view
        }

        override fun notifyDataSetChanged() {
            // Clearing here drops cached tab header views whenever tabs change, so stale headers
            // are never paired with new tab data.
            tabViews.clear()
            super.notifyDataSetChanged()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The removed view is no longer found by tag, so a later instantiateItem for that
            // position inflates a new section.
            container.removeView(`object` as View)
        }
    }

    companion object {
        /**
         * Reports a tap on [snippet]'s action button: the selected item's button action with the
         * selected tab and item ids; nothing when the selected item's button has no action.
         */
        fun dispatchButtonTap(snippet: ZPlanWidgetSnippetType2) {
            snippet.selectedItem?.button?.clickAction?.let {
                snippet.interaction?.onZPlanWidgetSnippetType2ButtonTapped(
                    it,
                    snippet.selectedTabId,
                    snippet.selectedItemIds[snippet.selectedTabId],
                )
            }
        }
    }

    /**
     * Implemented by the host screen to learn about item selections and button taps.
     */
    interface Interaction {
        /**
         * itemId is the map lookup for tabId and can be null if the map has no entry for that tab.
         */
        fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?)

        fun onZPlanWidgetSnippetType2ButtonTapped(
            clickAction: ActionItemData,
            tabId: String,
            itemId: String?,
        )
    }
}
