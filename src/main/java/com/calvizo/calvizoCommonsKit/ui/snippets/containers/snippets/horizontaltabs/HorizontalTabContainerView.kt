/*
 * Shows a TabLayout above a RecyclerView whose adapter holds only the selected tab's content item.
 * setData rebuilds the tabs from HorizontalTabContainerData, settles selectedPosition and loads
 * that tab's item. Later taps arrive through onTabSelected, which notifies the listener, stores
 * the new index on the same data object and swaps the item. setData must run before tab events
 * matter, because onTabSelected and the spacing decoration both read currentData. Item-update
 * payloads are passed on to the nested horizontal container inside the shown content.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.TabbedListBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagLongClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

@SuppressLint("ViewConstructor")
class HorizontalTabContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val tabSelectionListener: TabSelectionListener? = null
) : BaseContainerView<HorizontalTabContainerData>(ctx, attrs, defStyle, rendererList = rendererList),
    TabLayout.OnTabSelectedListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated with attachToRoot true, so the tab layout and recycler view are children of this
     * view from construction onward.
     */
    private val binding = TabbedListBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        val decoration: SpacingItemDecoration = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacing(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                // Built per decorated item, so the spacing follows the current data at layout time
                // rather than at setup. The single item is the selected tab's content, so that tab's
                // spacing is used.
                return HorizontalTabSpacingConfiguration(this@HorizontalTabContainerView, currentData?.selectedPosition ?: DEFAULT_INDEX)
            }
        })

        binding.tabLayout.apply {
            addOnTabSelectedListener(this@HorizontalTabContainerView)
            setSelectedTabIndicator(R.drawable.qd_tab_indicator)
        }

        recyclerView.apply {
            layoutManager = createDefaultLayoutManager()
            adapter = this@HorizontalTabContainerView.adapter
            ViewCompat.setNestedScrollingEnabled(this, true)

            addItemDecoration(decoration)
            itemAnimator = HorizontalTabItemAnimator()
        }
        SnippetHeightHelper.applyHeight(
            height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_38),
            view = binding.tabLayout
        )
    }

    /**
     * Keeps the adapter at one item: the first call adds it at index 0, and later calls replace
     * that item. Null content leaves whatever is shown untouched.
     */
    private fun setView(data: UniversalRvData?) {
        if (data == null) return
        if (CommonUtils.isEmpty(adapter.items)) {
            adapter.addItem(position = DEFAULT_INDEX, data = data)
        } else {
            adapter.replaceItem(index = DEFAULT_INDEX, item = data)
        }
    }

    /**
     * Uses pos and item only to pack them into a new payload for the first
     * BHorizontalContainerData in the adapter. If no such item is shown, the update is dropped.
     */
    override fun updateItem(pos: Int, item: Any?) {
        val index = adapter.items.indexOfFirst { it is BHorizontalContainerData }.takeIf { it >= 0 } ?: return
        adapter.notifyItemChanged(index, BaseContainerSnippet.SnippetPayload.ItemUpdatePayload(pos, item))
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val selectedPosition = tab?.position ?: RecyclerView.NO_POSITION
        if (selectedPosition == RecyclerView.NO_POSITION) {
            // tab could be null or some other random tab
            return
        }

        currentData?.apply {
            // Reselecting the current tab matches this value and changes nothing. So does the
            // selection made while setData adds tabs.
            val previousSelectedTabIndex = this.selectedPosition

            // user selected a different tab
            if (previousSelectedTabIndex != selectedPosition) {
                // Runs before selectedPosition is updated, so data still carries the old index
                // while the listener runs.
                tabSelectionListener?.onTabSelected(
                    selectedPosition = selectedPosition,
                    previousSelectedPosition = previousSelectedTabIndex,
                    data = this
                )
                this.selectedPosition = selectedPosition
                // tabsData indexes match tab positions because setData adds one tab per entry at
                // that entry's own index.
                val currentTabData = currentData?.tabsData?.get(selectedPosition)
                setView(currentTabData?.item)
            }
        }


    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun setData(data: HorizontalTabContainerData?) {
        if (data == null) return

        currentData = data
        // A missing selectedPosition falls back to the first tab. It is stored here so that adding
        // that tab selected below is not reported to the listener as a tab change.
        if (data.selectedPosition == null) data.selectedPosition = DEFAULT_INDEX

        binding.apply {
            // Old tabs are cleared before rebuilding, so repeated setData calls do not pile up
            // tabs.
            tabLayout.removeAllTabs()
            // If the data colour does not resolve, the unselected colour falls back to grey 500
            // and the selected one to black.
            tabLayout.setTabTextColors(
                ColorUtils.resolveColor(
                    context,
                    currentData?.unselectedTabTextColor
                ) ?: ResourceUtils.getColor(R.color.sushi_grey_500),
                ColorUtils.resolveColorOrDefault(context, currentData?.selectedTabTextColor, null)
                    ?: ResourceUtils.getColor(R.color.sushi_black)
            )
            // A null or empty tabsData list adds no tabs. For example, three entries with
            // selectedPosition 1 add tabs at 0, 1 and 2, and only the middle one is selected.
            currentData?.tabsData?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, tabbedLayoutTabsData ->
                val selectedTab = index == (currentData?.selectedPosition ?: DEFAULT_INDEX)

                tabbedLayoutTabsData.apply {

                    tabLayout.newTab().apply {
                        view.setOnLongClickListener(AddressTagLongClickListener(2))
                        tabLayout.addTab(
                            this@apply,
                            index,
                            selectedTab
                        )
                        setText(title?.text)
                    }

                }
            }

            // The indicator shows only with two or more tabs. A single tab, or none, draws no
            // indicator.
            if ((data.tabsData?.size ?: 0) > 1) {
                tabLayout.setSelectedTabIndicator(ResourceUtils.getDrawable(R.drawable.qd_tab_indicator))
            } else {
                tabLayout.setSelectedTabIndicator(null)
            }
        }

        val tabData: UniversalRvData? =
            currentData?.tabsData?.let {
                // getOrNull gives null for an index outside tabsData, and setView then leaves the
                // adapter unchanged.
                CommonUtils.getOrNull(currentData?.selectedPosition ?: DEFAULT_INDEX, it)
            }?.item
        setView(tabData)

    }

    /**
     * Called only when the tapped index differs from the stored one. previousSelectedPosition is
     * the index held before the change.
     */
    interface TabSelectionListener {
        fun onTabSelected(
            selectedPosition: Int,
            previousSelectedPosition: Int?,
            data: HorizontalTabContainerData
        )
    }
}
