/*
 * Shows a horizontal TabLayout whose tabs are custom snippet views built from a
 * TabSnippetType2Data item list, and reports selection changes to an optional listener. setData
 * rebuilds the tabs and can size each tab so that a fractional number of cards fits the view
 * width. After layout, it picks fixed or scrollable mode by comparing the summed tab widths with
 * the layout width. Selection callbacks set each item's isSelected flag at once, then rebind the
 * tab view after 300 ms on the view-tree lifecycle scope. Selection events do nothing until
 * setData has stored data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.doOnLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.databinding.TabLayoutBinding2
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.calvizo.calvizoCommonsKit.utils.extensions.applyLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.filterItems
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.floor

class TabSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val tabListener: TabSnippetListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabSnippetType2Data>,
    TabLayout.OnTabSelectedListener {
    internal val binding: TabLayoutBinding2
    var snippetData: TabSnippetType2Data? = null

    /**
     * Set from selectedPosition in setData, but in onTabSelected it is updated only after the 300
     * ms delay, so a second tap inside that window still compares against the old index.
     */
    var selectedIndex = DEFAULT_POSITION
    /**
     * Sum of (tab width + parent horizontal padding) for tabs that set visibleCards; setData
     * resets it and updateTabMode compares it with the layout width.
     */
    internal var accumulatedWidth = 0f

    /**
     * setupTabLayoutWithViewPager is called from setData before the old tabs are removed and the
     * new ones built.
     */
    interface TabSnippetListener {
        fun onTabSelected(
            index: Int,
            prevIndex: Int?,
            data: TabSnippetType2Data,
            updateReason: String
        )

        fun setupTabLayoutWithViewPager(
            tabLayout: TabLayout,
            itemList: List<ITabItemData>?,
            selectedPosition: Int
        )
    }

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.qd_layout_tab_snippet_type_2,
            this,
            false
        )
        // Inflated with attachToRoot false and then added by hand, so the binding is made on the
        // inflated root itself.
        addView(view)
        binding = TabLayoutBinding2.bind(view)

        with(binding.tabLayout) {
            addOnTabSelectedListener(this@TabSnippetType2)
            setSelectedTabIndicator(R.drawable.qd_tab_indicator)
        }
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabIndex = tab?.position ?: -1
        // A null tab maps to -1 and is ignored.
        if (tabIndex == -1) return

        val data = snippetData ?: return

        // When setData adds the preselected tab, the resulting callback stops here because
        // selectedIndex already equals that position, so the listener is not notified.
        if (selectedIndex == tabIndex) return

        tabListener?.onTabSelected(tabIndex, selectedIndex, data, "CLICK")

        data.itemList?.let { getListItemOrNull(tabIndex, it) }?.isSelected = true
        // With no lifecycle owner in the view tree the block never runs, so the view is not
        // rebound and selectedIndex keeps its old value.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(300)
            bindTabCustomView(tab, tabIndex, true)
            selectedIndex = tabIndex
        }
    }


    /**
     * Clears the item flag and rebinds with the deselect animation after the same 300 ms delay;
     * the listener is not called.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabIndex = tab?.position
        val data = snippetData
        val itemList = data?.itemList

        if (tabIndex != null && itemList != null) {
            getListItemOrNull(tabIndex, itemList)?.isSelected = false
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(300)
                bindTabCustomView(tab, tabIndex, false)
            }
        }
    }

    override fun setData(data: TabSnippetType2Data?) {
        // A null or empty list leaves all earlier state and tabs in place.
        if (data == null || ListUtils.isEmpty(data.itemList)) return

        snippetData = data
        accumulatedWidth = 0f

        // A null selectedPosition falls back to the first tab.
        selectedIndex = data.selectedPosition ?: DEFAULT_POSITION

        tabListener?.setupTabLayoutWithViewPager(binding.tabLayout, snippetData?.itemList, selectedIndex)

        binding.tabLayout.run tabLayout@{
            removeAllTabs()

            val snippetData = snippetData
            if (snippetData != null) {
                // The position counts only items that survive filterItems, and that position is
                // the one compared with selectedIndex.
                snippetData.itemList?.filterItems()?.forEachIndexed { position, tabData ->
                    val isSelected = position == selectedIndex

                    val currentTab = newTab()
                    // Consume long presses on the tab view
                    currentTab.view.setOnLongClickListener { true }

                    val tabView = when (tabData) {
                        is TabItemSnippetType1Data -> {
                            TabItemSnippetType1(this@TabSnippetType2.context).apply {
                                // The view receives a copy carrying the selection flag, so the
                                // stored item is not changed here.
                                setData(tabData.copy(isSelected = isSelected))
                                gravity = Gravity.CENTER
                            }
                        }
                        is ImageTextSnippetDataTypeCategoryCard -> {
                            ImageTextSnippetTypeCategoryCard(this@TabSnippetType2.context).apply {
                                setData(tabData.copy(isSelected = isSelected))
                            }
                        }
                        else -> {
                            // Items of any other type get no tab, although their position is still
                            // used up.
                            return@forEachIndexed
                        }
                    }
                    currentTab.customView = tabView

                    // Adding with isSelected true selects the tab during the build.
                    this@tabLayout.addTab(currentTab, isSelected)

                    val visibleItems = (tabData as BaseSnippetData).visibleCards

                    if (visibleItems != null) {
                        // Size the tab so that the requested number of cards fits the snippet width
                        tabView.doOnLayout { _ ->
                            val parent = tabView.parent as? ViewGroup
                            val horizontalPadding = parent?.let { it.paddingLeft + it.paddingRight } ?: 0
                            // Worked example: width 1000, padding 20, visibleItems 2.5 gives
                            // itemsFloor 3 and itemWidth (1000 − 60) / 2.5 = 376, and
                            // accumulatedWidth grows by 396.
                            val itemsFloor = floor(visibleItems) + 1
                            val itemWidth = (this@TabSnippetType2.measuredWidth - (itemsFloor * horizontalPadding)) / visibleItems
                            accumulatedWidth += (itemWidth + horizontalPadding)
                            ViewUtils2.setViewWidth(itemWidth.toInt(), tabView)
                            (getChildAt(0) as? ViewGroup)?.getChildAt(position)?.apply {
                                post {
                                    requestLayout()
                                }
                            }
                        }
                    }

                    // Each tab that is built dispatches its item's tracking data, and a null
                    // provider skips this.
                    val tracking = AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?
                    tracking?.dispatchTrackingData(tabData)
                }
            }

            // Runs once the tab layout has been laid out, so updateTabMode compares against a
            // measured width.
            SushiViewUtils.runAfterLayout(this@tabLayout) {
                updateTabMode()
            }

            // The indicator is drawn only when the unfiltered list holds more than one item.
            if ((snippetData?.itemList?.size ?: 0) > 1) {
                setSelectedTabIndicator(ResourceUtils.getDrawable(R.drawable.qd_tab_indicator))
            } else {
                setSelectedTabIndicator(null)
            }
        }
    }

    /**
     * Fixed mode uses micro margins with femto padding, and scrollable mode swaps the two.
     */
    private fun setTabLayoutProperties(tabMode: Int) {
        binding.tabLayout.tabMode = tabMode
        val configData = if (tabMode == TabLayout.MODE_FIXED) {
            LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_micro,
                marginEnd = R.dimen.sushi_spacing_micro,
                paddingTop = R.dimen.sushi_spacing_femto,
                paddingBottom = R.dimen.sushi_spacing_femto
            )
        } else {
            LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_micro,
                paddingBottom = R.dimen.sushi_spacing_micro,
                marginStart = R.dimen.sushi_spacing_femto,
                marginEnd = R.dimen.sushi_spacing_femto
            )
        }

        binding.tabLayout.applyLayoutConfig(configData)
    }

    /**
     * For TabItemSnippetType1Data the isSelected argument is not used, and the view is refreshed
     * from the item whose flag the caller already set. For category cards the animation type is
     * written onto the shared item, so it stays there for later binds.
     */
    fun bindTabCustomView(tab: TabLayout.Tab?, tabIndex: Int, isSelected: Boolean) {
        val data = snippetData?.itemList?.let { getListItemOrNull(tabIndex, it) }

        when (data) {
            is TabItemSnippetType1Data -> {
                val customView = tab?.customView
                if (customView is TabItemSnippetType1) {
                    customView.setData(data)
                }
            }
            is ImageTextSnippetDataTypeCategoryCard -> {
                val customView = tab?.customView
                if (customView is ImageTextSnippetTypeCategoryCard) {
                    if (isSelected) {
                        data.animationType = AnimationType.SCALE_IN
                    } else {
                        data.animationType = AnimationType.SCALE_OUT
                    }
                    customView.setData(data)
                }
            }
        }
    }

    /**
     * If no tab sets visibleCards, accumulatedWidth stays 0 and fixed mode is chosen. Afterwards
     * the tab at selectedIndex is selected again.
     */
    internal fun updateTabMode() = with(binding) {
        if (accumulatedWidth <= tabLayout.width) {
            setTabLayoutProperties(TabLayout.MODE_FIXED)
        } else {
            setTabLayoutProperties(TabLayout.MODE_SCROLLABLE)
        }
        tabLayout.selectTab(tabLayout.getTabAt(selectedIndex))
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
