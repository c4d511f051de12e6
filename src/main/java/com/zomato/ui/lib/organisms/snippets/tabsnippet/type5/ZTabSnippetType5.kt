/*
 * A horizontal tab strip that builds one custom item view per tab, sizes its own height and tab
 * margins from the bound data, and chooses fixed or scrollable mode by measuring its content
 * against the screen width. setData drives the flow: it stores currentData, recomputes marginEnd,
 * then sets background, padding, tabs, scroll, indicator and height, and finally the tab mode.
 * addTab reads currentData and marginEnd, so both are assigned before setupTabs runs.
 * updateTabItems refreshes the existing tabs in place when the count is unchanged and otherwise
 * falls back to a full setData. A scroll listener writes the offset back into the data, and
 * binding restores it.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetListener? = null,
    currentConfig: TabConfig? = null
) : BaseTabSnippetLayout(context, attrs, defStyleAttr, interaction, currentConfig),
    DataBindable<TabSnippetType5Data> {
    /**
     * Holds the constructor's listener in this class's own overriding property.
     */
    override var interaction: TabSnippetListener? = interaction

    init {
        val defaultHeight =
            context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        // Layout params may still be null during construction, in which case nothing is applied;
        // only margin-aware params get wrap-content width and a height from tabConfig or the
        // default dimension.
        layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = tabConfig?.tabHeight ?: defaultHeight
                layoutParams = this
            }
        }
        // Remembers the scroll position on the bound data so it can be restored on rebind
        setOnScrollChangeListener { _, scrollX, _, _, _ ->
            (currentData as? TabSnippetType5Data)?.scrollX = scrollX
        }
        // TabLayout's MODE_SCROLLABLE is 0, so the strip starts scrollable until updateTabMode
        // picks a mode.
        tabMode = ZERO
    }

    /**
     * A null stored offset resets to 0, so a rebound view does not keep the previous data's scroll
     * position.
     */
    private fun setupTabScroll(data: TabSnippetType5Data?) {
            if (data?.scrollX != null) {
                data.scrollX?.let { scrollX = it.toInt() }
            } else {
                scrollX = ZERO
            }
    }

    override fun bindTabItem(position: Int, item: BaseTabSnippetItem?, currentConfig: TabConfig?) {
        // A missing title or maxLines counts as one line; more than one line gives a top-aligned
        // item view.
        val maxLines = (item as? TabSnippetItemDataType5)?.titleData?.maxLines ?: 1
        val view =
            ZTabSnippetType5ItemView(context, topAligned = maxLines > 1).apply {
                bind(item as? TabSnippetItemDataType5, currentConfig)
            }
        // Inserts the tab at the given position without selecting it.
        newTab().apply { customView = view }.apply { addTab(this, position, false) }
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Leaves the tab untouched when its custom view is not hosted in a LinearLayout tab view.
        val tabView = tab.customView?.parent as? LinearLayout ?: return
        // Clears TabLayout's default minimum width and padding so each tab is as wide as its
        // custom view plus margins.
        tabView.minimumWidth = ZERO
        val params = tabView.layoutParams as? LinearLayout.LayoutParams ?: return
        tabView.setPadding(0, 0, 0, 0)
        // Only the first tab gets a start margin, taken from subTabConfig or this view's
        // marginStart; every tab gets marginEnd.
        if (position == 0) {
            params.marginStart =
                (currentData as? TabSnippetType5Data)?.subTabConfig?.marginStart ?: marginStart
            params.marginEnd = marginEnd
        } else {
            params.marginEnd = marginEnd
        }
        params.topMargin =
            (currentData as? TabSnippetType5Data)?.subTabConfig?.marginTop?.let { ViewUtils.dpToPx(it) } ?: ZERO
        params.bottomMargin = marginVertical
    }

    override fun setData(data: TabSnippetType5Data?) {
        currentData = data
        // Runs before setupTabs so that tabs created by addTab use the new end margin.
        updateMarginEnd()
        setBackgroundColor(
            ViewUtils.getColorFromData(context, data?.bgColor)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
        setPadding(
            paddingLeft,
            currentData?.tabConfig?.topPadding?.let { ViewUtils.dpToPx(it) } ?: ZERO,
            paddingRight,
            paddingBottom
        )
        setupTabs(data)
        setupTabScroll(data)
        val indicatorHeight =
            data?.tabConfig?.indicatorHeight?.let { ViewUtils.dpToPx(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        setSelectedTabIndicatorHeight(indicatorHeight)
        val tabHeight = data?.tabSnippetType5Height
        // An explicit height wins; otherwise, after the next layout pass, the height is derived
        // from the selected tab's measured size.
        if (tabHeight != null && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams?.apply {
                height = tabHeight.toInt()
                layoutParams = this
            }
        } else {
            post { addIndicatorWithBottomMargin(data, indicatorHeight) }
        }
        // A true flag removes the ripple; any other value sets a transparent ripple resource.
        val shouldNotShowRipple = currentData?.tabConfig?.shouldNotShowTabRippleColor == true
        if (shouldNotShowRipple) {
            setTabRippleColor(null)
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }
        updateTabMode()
    }

    override fun refreshSelectedTab() {
        val data = currentData as? TabSnippetType5Data
        // When the flag is set, selection waits for the next layout via postOnLayout; otherwise it
        // happens at once.
        if (data?.shouldMoveToSelectedTabPostInflation == true) {
            ViewUtils.postOnLayout(this, { selectCurrentTab() })
        } else {
            selectCurrentTab()
        }
    }

    override fun initChildViews() {
        clipToPadding = true
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        setBackgroundColor(
            ViewUtils.getColorFromToken(
                context, ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )
        setTabRippleColorResource(android.R.color.transparent)
    }

    fun updateTabMode() {
        val tabMode = currentData?.tabConfig?.tabMode
        // With no configured mode, the first child is measured unconstrained: for example, three
        // 100 px tabs on a 1080 px screen give 300 ≤ 1080, so the mode is fixed, while a wider
        // total makes it scrollable.
        if (tabMode == null) {
            val tabLayout = getChildAt(ZERO)
            if (tabLayout is ViewGroup) {
                tabLayout.measure(
                    MeasureSpec.makeMeasureSpec(ZERO, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(ZERO, MeasureSpec.UNSPECIFIED)
                )
                this.tabMode =
                    if (tabLayout.measuredWidth <= ViewUtils.getScreenWidth(context)) MODE_FIXED else MODE_SCROLLABLE
            }
            return
        }

        when (tabMode) {
            // A configured SCROLLABLE mode always uses a full-width indicator; FIXED follows the
            // isFullWidth flag.
            TabMode.SCROLLABLE -> {
                isTabIndicatorFullWidth = true
                this.tabMode = MODE_SCROLLABLE
            }

            TabMode.FIXED -> {
                isTabIndicatorFullWidth = currentData?.tabConfig?.isFullWidth == true
                this.tabMode = MODE_FIXED
            }
        }
    }

    private fun addIndicatorWithBottomMargin(data: TabSnippetType5Data?, indicatorHeight: Int) {
        val selectedTabView = getTabAt(selectedTabPosition)?.customView ?: return
        selectedTabView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val topMargin = data?.subTabConfig?.marginTop?.let { ViewUtils.dpToPx(it) } ?: ZERO
        layoutParams?.let {
            // For example, a selected tab measuring 40 px with an 8 px top margin and a 4 px
            // indicator gives a 52 px strip. Nothing changes when the selected tab has no custom
            // view.
            it.height = selectedTabView.measuredHeight + topMargin + indicatorHeight
            layoutParams = it
        }
    }

    /**
     * Updates the visual state of a single tab at the specified position (e.g., selected or unselected).
     * @param tab The [TabLayout.Tab] object to update. Can be null if the tab does not exist.
     * @param isSelected True if the tab is now selected, false if deselected.
     */
    override fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        val position = tab?.position?:TabLayout.Tab.INVALID_POSITION
        if (position == TabLayout.Tab.INVALID_POSITION)
            return
        // Exits for a custom view of another type or a position with no item.
        val tabView = tab?.customView?.let { it as? ZTabSnippetType5ItemView } ?: return
        val items = currentData?.items ?: return
        // Writes the selection flag into the bound item and records its index before restyling the
        // view.
        val item = getListItemOrNull(position, items)?.apply { this.isSelected = isSelected } ?: return
        updateSelectedIndex(position, item)
        tabView.applySelectionStyle(
                tabView,
                item.isSelected == true,
        )
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Spreads the tab end margin so the tabs fill the screen width when it divides evenly,
     * otherwise falls back to the default end margin.
     */
    fun updateMarginEnd() {
        val screenWidth = ViewUtils.getScreenWidth(context)
        val dimension = context.resources.getDimensionPixelOffset(R.dimen.size_88)
        val defaultEnd = (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd
        // Worked case: a 1080 px screen, size_88 = 264 px and defaultEnd = 6 give sum = 270 and
        // 1080 / 270 = 4.0, an exact count, so result = 270 / 4 = 67 and marginEnd = 67. With a
        // non-integer count the result is defaultEnd.
        val sum = dimension + defaultEnd
        val tabWidth = screenWidth / sum.toFloat()
        val result = if (tabWidth % 1.0 == 0.0) {
            sum / tabWidth.toInt()
        } else defaultEnd
        // The margin is never smaller than defaultEnd.
        marginEnd = if(result > defaultEnd) {
            result
        } else {
            defaultEnd
        }
    }

    /**
     * Updates the content and state of an existing tab layout to reflect new data,
     * avoiding a full tab reset when the tab count is unchanged.
     * Updates both the item view and the tab's selection state.
     * @param data The new snippet data containing updated tab items.
     */
    fun updateTabItems(
        data: TabSnippetType5Data?,
    ) {
        // Restores the stored scroll before the count check; the setData path applies it again
        // through setupTabScroll.
        data?.scrollX?.let { scrollX = it.toInt() }
        updateMarginEnd()
        // A different item count, or null data or items, rebuilds every tab through setData.
        if (data?.items?.size != tabCount) {
            setData(data)
            return
        }

        data?.items?.forEachIndexed { index, item ->
            updateTabItemAt(index, item)
        }

        // currentData is replaced only after the item views are updated, and then the selection is
        // applied again.
        currentData = data
        selectCurrentTab()
    }
    private fun updateTabItemAt(
        index: Int,
        item: TabSnippetItemDataType5,
    ) {
        updateSelectedIndex(index, item)
        // Tabs whose custom view is not a ZTabSnippetType5ItemView keep their old content.
        val tab = getTabAt(index)?.customView?.let { it as? ZTabSnippetType5ItemView }

        tab?.apply {
            updateChildViews(
                this,
                item
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The mode is evaluated again after every layout pass, so a change in content width can
        // switch between fixed and scrollable.
        updateTabMode()
    }

}
