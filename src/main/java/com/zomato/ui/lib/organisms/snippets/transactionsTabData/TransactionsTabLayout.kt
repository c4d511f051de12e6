/*
 * Builds a scrollable tab strip with one custom title view per transaction category, restyles
 * titles as the selection moves, and tells an optional interaction listener about newly selected
 * categories. setData stores the tabs data and rebuilds the tabs through setupTabs. Selection
 * callbacks look up the category at the tab's position in that stored list, so tab order must
 * match list order. currentlySelectedTabPosition blocks a repeated callback for the position
 * already marked active.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R

class TransactionsTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    val interaction: TransactionTabInteraction? = null
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener, DataBindable<TransactionTabsData> {

    val marginStart: Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val marginEnd: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val horizontalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    private var tabsData: TransactionTabsData? = null

    /**
     * Starts at 0 and is not reset by setupTabs, so a selection at the recorded index returns
     * early in onTabSelected with no restyle and no listener call.
     */
    var currentlySelectedTabPosition: Int = 0

    init {
        addOnTabSelectedListener(this)
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true

        setTabRippleColorResource(android.R.color.transparent)

        setSelectedTabIndicatorColor(getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT))
    }

    /**
     * The custom view's parent is the tab's own view. Clearing its minimum width and setting
     * padding and end margin lets each tab size to its title, but only when its layout params are
     * LinearLayout params.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        (tab.customView?.parent as? LinearLayout)?.let { parentView ->
            parentView.minimumWidth = 0
            (parentView.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                parentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                layoutParams.marginEnd = marginEnd
            }
        }
    }

    interface TransactionTabInteraction {
        fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)
    }

    /**
     * A null tab records 0. The category's isSelected flag is written before rebinding because
     * bindTabTitle reads the style from that flag. Nothing is restyled when the tab has no custom
     * view or its index is outside the list.
     */
    fun updateTabSelection(tab: Tab?, isSelected: Boolean) {
        if (isSelected) currentlySelectedTabPosition = tab?.position ?: 0
        val position = tab?.position
        val customView = tab?.customView ?: return
        val tabData = tabsData?.transactionCategoriesData?.let { getListItemOrNull(position ?: 0, it) } ?: return
        tabData.isSelected = isSelected
        bindTabTitle(customView, tabData)
    }

    override fun onTabReselected(tab: Tab?) {}

    override fun onTabSelected(tab: Tab?) {
        if (tab != null && currentlySelectedTabPosition == tab.position)
            return
        updateTabSelection(tab, true)
        // A null tab falls back to index 0.
        val transactionCategoryData = tabsData?.transactionCategoriesData?.let { getListItemOrNull(tab?.position ?: 0, it) }
            ?: return
        interaction?.onTransactionTabSelected(transactionCategoryData, tabsData?.tabsEmptyStateData)
    }

    override fun onTabUnselected(tab: Tab?) {
        updateTabSelection(tab, false)
    }

    fun setupTabs(metaItemList: List<TransactionCategoryData>?) {
        removeAllTabs()

        // The height is forced only when this view sits in a LinearLayout.
        val layoutParams = layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            setLayoutParams(layoutParams)
        }

        metaItemList?.forEachIndexed { index, metaItem ->
            val tabView = LayoutInflater.from(context).inflate(
                R.layout.tab_snippet_type_3_item,
                null,
                false
            )
            metaItem?.let { bindTabTitle(tabView, it) }

            val tab = newTab().apply { customView = tabView }
            addTab(tab, index, metaItem?.isSelected ?: false)

            // If several items are flagged as selected, the last one's index is kept.
            if (metaItem?.isSelected == true) {
                currentlySelectedTabPosition = index
            }
        }
    }

    override fun setData(data: TransactionTabsData?) {
        // The data is stored even when null, so later selection lookups find no category. Null
        // data leaves the existing tabs in place.
        tabsData = data
        data ?: return
        setupTabs(data.transactionCategoriesData)
    }

    companion object {

        /**
         * Selected items get text type 24, the default text color attribute and a black fallback.
         * Others get 14, the tertiary attribute and grey 600. Nothing happens if the view has no
         * title view.
         */
        private fun bindTabTitle(customView: View, unselectedItem: TransactionCategoryData) {
            customView.findViewById<ZTextView>(R.id.title)?.let { titleView ->
                val isSelected = unselectedItem.isSelected == true
                // The selected tab's title uses a larger text type than the others.
                val fontSize = if (isSelected) 24 else 14
                titleView.setZTextData(
                    ZTextData.create(
                        fontSize,
                        TextData(text = unselectedItem.titleData?.text),
                        color = if (unselectedItem.isSelected == true) R.attr.color_text_default else R.attr.color_text_tertiary,
                        colorRes = if (unselectedItem.isSelected == true) R.color.sushi_black else R.color.sushi_grey_600
                    )
                )
            }
        }
    }
}
