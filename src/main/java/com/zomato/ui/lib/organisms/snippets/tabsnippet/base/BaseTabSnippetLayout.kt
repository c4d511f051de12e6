/*
 * Abstract TabLayout that turns a BaseTabSnippet's items into tabs and reports selection changes
 * to a TabSnippetListener. The constructor reads margins, registers the layout as its own
 * tab-selected listener, applies the TabConfig and then calls the subclass's initChildViews.
 * setupTabs clears the tabs and has bindTabItem build each one. It records the item flagged
 * isSelected and selects that index at the end. Selection callbacks call updateTabState and
 * forward the item at the tab's position.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge

abstract class BaseTabSnippetLayout : TabLayout, TabLayout.OnTabSelectedListener {
    val tabConfig: TabConfig?
    open var currentData: BaseTabSnippet? = null
    /**
     * -1 means none; getTabAt(-1) returns null, so selectCurrentTab then selects nothing.
     */
    var currentSelectedIdx = -1
    var marginVertical = 0
    open var marginStart = 0
    var defaultMarginEnd = 0
    open var marginEnd = 0
    open var interaction: TabSnippetListener? = null

    /**
     * Secondary constructors pass null listener and config, so the default tab UI applies.
     */
    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr, null, null) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, null, null) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, listener: TabSnippetListener?) : this(context, attrs, defStyleAttr, listener, null) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        listener: TabSnippetListener?,
        tabConfig: TabConfig?
    ) : super(context, attrs, defStyleAttr) {
        interaction = listener
        this.tabConfig = tabConfig
        marginVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_11)
        defaultMarginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        marginEnd = defaultMarginEnd
        Handler(Looper.getMainLooper())
        addOnTabSelectedListener(this)
        setTabUIConfig(tabConfig)
        // Runs inside the base constructor, so subclass properties with initializers are not yet
        // assigned here.
        initChildViews()
    }

    private fun setTabUIConfig(tabConfig: TabConfig?) {
        if (tabConfig == null) {
            isTabIndicatorFullWidth = false
            tabMode = MODE_SCROLLABLE
            setSelectedTabIndicatorColor(ThemeUtils.getThemeColor(R.attr.brandColor, context))
        } else {
            // Only SCROLLABLE gives a full-width indicator; FIXED and any other value give fixed
            // mode with a content-width indicator.
            when (tabConfig.tabMode) {
                TabMode.SCROLLABLE -> {
                    isTabIndicatorFullWidth = true
                    tabMode = MODE_SCROLLABLE
                }

                TabMode.FIXED -> {
                    isTabIndicatorFullWidth = false
                    tabMode = MODE_FIXED
                }

                else -> {
                    isTabIndicatorFullWidth = false
                    tabMode = MODE_FIXED
                }
            }
            // Falls back to the brand color when indicatorColor resolves to no color.
            setSelectedTabIndicatorColor(ViewUtils2.getColorOrNull(context, tabConfig.indicatorColor) ?: ThemeUtils.getThemeColor(R.attr.brandColor, context))
        }

    }

    abstract fun initChildViews()
    /**
     * Selects only when the shown tab differs. An IllegalArgumentException from select is logged,
     * not rethrown.
     */
    fun selectCurrentTab() {
        try {
            if (selectedTabPosition != currentSelectedIdx) {
                val tabToSelect = getTabAt(currentSelectedIdx)
                tabToSelect?.select()
            }
        } catch (e: IllegalArgumentException) {
            UiLibBridge.delegate?.logException(e)
        }
    }

    open fun refreshSelectedTab() {
        selectCurrentTab()
    }

    /**
     * If several items are flagged, the last one wins, because setupTabs calls this in index
     * order.
     */
    fun updateSelectedIndex(position: Int, item: BaseTabSnippetItem?) {
        if (item?.isSelected == true) {
            currentSelectedIdx = position
            (currentData as? SnippetsTabIndexListener)?.currentSnippetsTabIndex = currentSelectedIdx
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * The tab state updates even when currentData is null. The item lookup returns null for a
     * position outside items.
     */
    override fun onTabSelected(tab: Tab?) {
        if (tab == null) return
        updateTabState(tab, true)
        if (currentData == null) return
        interaction?.onTabSnippetItemClicked(currentData!!, currentData?.items?.let { getListItemOrNull(tab.position, it) }, tab.position)

        // Cleared after every selection made while currentData is set.
        currentData?.scrollX = null
    }

    override fun onTabUnselected(tab: Tab?) {
        if (tab == null) return
        updateTabState(tab, false)
        if (currentData == null) return
        interaction?.onTabSnippetItemUnSelected(currentData!!, currentData?.items?.let { getListItemOrNull(tab.position, it) })
    }

    fun setupTabs(t: BaseTabSnippet?) {
        // Assigned even for null, which clears the data but leaves the existing tabs in place.
        currentData = t

        if (t == null) return
        removeAllTabs()
        // With no item flagged selected, the index stays -1 and no tab is selected by
        // refreshSelectedTab.
        currentSelectedIdx = -1
        t.items?.forEachIndexed { index, tabItem ->
            updateSelectedIndex(index, tabItem)
            bindTabItem(index, tabItem, t.tabConfig)

            // Marked tracked just before dispatch; with no delegate it stays untracked and is
            // tried again later.
            if (tabItem != null && !tabItem.isTracked) {
                val delegate = UiLibBridge.delegate
                if (delegate != null) {
                    tabItem.isTracked = true
                    AnalyticsTrackingProvider().dispatchTrackingData(tabItem)
                }
            }
        }
        // Runs after all items are bound, so currentSelectedIdx points to an existing tab.
        refreshSelectedTab()
        currentData?.apply {
            areChildViewsAlreadyCreated = false
        }
    }

    abstract fun bindTabItem(
        index: Int,
        tabItem: BaseTabSnippetItem?,
        tabConfig: TabConfig?
    )

    /**
     * Called with true or false from the selection callbacks, before the listener is notified.
     */
    abstract fun updateTabState(tab: Tab?, isSelected: Boolean)

}
