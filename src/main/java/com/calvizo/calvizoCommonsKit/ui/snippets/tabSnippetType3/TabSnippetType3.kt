/*
 * Shows a BTabLayout whose tabs are TabItemSnippetType1 views built from TabSnippetType3Data
 * items. On the first bind, setData builds every tab. On later binds it rebinds tabs by index and
 * appends any that are missing, then selects a tab, shows or hides the indicator, and restores a
 * scroll position stored in StateMapHolder. currentPosition carries the last chosen position
 * across binds, and selectCurrentTab prefers it over data.selectedPosition unless the data is
 * sticky.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.RecyclerViewSizing
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewHeight
import com.calvizo.calvizoCommonsKit.databinding.BTabLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.BTabLayout
import com.calvizo.calvizoCommonsKit.ui.helper.StateMapHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagLongClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsScrollListener
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.runOnLayout
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx

class TabSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: TabSnippetInteractionListener? = null,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
), SnippetLifecycleHolder<TabSnippetType3Data>, BTabLayout.TabLayoutCallbacks, RecyclerViewSizing {
    /**
     * Holds the last non-null data given to setData; a null bind keeps the previous value.
     */
    @JvmField var data: TabSnippetType3Data? = null

    /**
     * Starts at DEFAULT_POSITION - 1 (-1), and every check of the form "> DEFAULT_POSITION - 1"
     * reads that value as no earlier selection.
     */
    var currentPosition: Int = DEFAULT_POSITION

    override var recyclerViewWidth: Int? = null

    override var recyclerViewContentWidth: Int? = null

    var interaction: TabSnippetInteractionListener? = interactionListener

    val binding: BTabLayoutBinding

    /**
     * Reuses a cached tab item view when the cache has one, otherwise inflates a new one.
     */
    private fun getView(): TabItemSnippetType1 {
        return ViewListCacheHelper.obtainView(context, TabItemSnippetType1::class.java)
            ?: TabItemSnippetType1(context)
    }

    init {
        binding = BTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        currentPosition = DEFAULT_POSITION - 1
        val listeners = binding.tabLayout.selectedListeners
        // The guard keeps this view from being registered twice as a selection callback.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
        binding.tabLayout.setSelectedTabIndicator(R.drawable.qd_tab_indicator)
        binding.tabLayout.setOnScrollChangeListener(DeliveryInstructionsScrollListener(this, 1))
    }

    /**
     * Called on both add and rebind, so a rebound tab view gets a fresh click handler holding this
     * snippet and its tab.
     */
    private fun setTabItemClickListener(tab: BTabLayout.Tab) {
        tab.view.setOnClickListener(
            SnippetClickListener(19, this, tab),
        )
    }

    /**
     * Only TabItemSnippetType1Data items become tabs; for other item types nothing is added to the
     * layout.
     */
    fun addTab(
        position: Int,
        item: ITabItemData,
        selected: Boolean,
    ) {
        val tab = binding.tabLayout.newTab()
        tab.view.setOnLongClickListener(AddressTagLongClickListener(4))
        if (item is TabItemSnippetType1Data) {
            val tabLayoutItem = getView()
            // The copy carries the selected flag and fixed padding, so the caller's item is left
            // unchanged.
            tabLayoutItem.setData(
                item.copy(
                    isSelected = selected,
                    setBgColor = false,
                    padding = "8,0,8,0",
                ),
            )
            tabLayoutItem.setGravity(Gravity.CENTER)
            tabLayoutItem.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            tab.customView = tabLayoutItem
            tab.updateView()
            // The tab is inserted at the given index and selected right away when selected is
            // true.
            binding.tabLayout.addTab(tab, position, selected)
            // Adding additional padding so that text doesn't touch the border
            val bottomPadding = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
            // Only the bottom padding is replaced; left, top and right keep the item view's own
            // values.
            tabLayoutItem.setPadding(
                tabLayoutItem.paddingLeft,
                tabLayoutItem.paddingTop,
                tabLayoutItem.paddingRight,
                bottomPadding,
            )
            setTabItemClickListener(tab)
            (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.dispatchTrackingData(item)
        }
    }

    override fun setData(newData: TabSnippetType3Data?) {
        newData ?: return
        data = newData

        // putIfAbsent keeps any position already saved under this scrollId across rebinds and only
        // seeds new ids with NO_POSITION.
        newData.scrollId?.id?.let {
            StateMapHolder.entries.putIfAbsent(
                it,
                MutableLiveData<Int>(RecyclerView.NO_POSITION),
            )
        }

        // A height from the data is in dp and converted to pixels; without one, the size_94
        // dimension is used.
        val height = data?.height?.let { dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.size_94)

        setViewHeight(height, binding.tabLayout)

        val color =
            ColorUtils.parseColorOrDefault(
                newData.indicatorConfig?.colorHex,
                defaultColorRes = R.color.sushi_green_700,
            )
        binding.tabLayout.setSelectedTabIndicatorColor(color)
        if (binding.tabLayout.tabCount == 0) {
            binding.tabLayout.removeAllTabs()
            // The first bind flags a tab as selected when its index equals selectedPosition, or
            // currentPosition if that is null. With both unset, currentPosition is -1, so no tab
            // is flagged.
            data?.itemList?.toList()?.forEachIndexed { index, item ->
                addTab(
                    position = index,
                    item = item,
                    selected =
                        index ==
                            (
                                data?.selectedPosition ?: currentPosition
                            ),
                )
            }
        } else {
            // Later binds reuse existing tabs by index and append tabs only for extra items; tabs
            // beyond the item count stay in place.
            data?.itemList?.toList()?.forEachIndexed { index, item ->
                val tab = binding.tabLayout.getTabAt(index) ?: let {
                    addTab(
                        index,
                        item,
                        index ==
                            (
                                data?.selectedPosition ?: currentPosition
                            ),
                    )
                    // A tab that was just added already has fresh data, so rebinding it is
                    // skipped.
                    return@forEachIndexed
                }
                (tab.customView as? TabItemSnippetType1)?.let { tabItemView ->
                    (item as? TabItemSnippetType1Data)?.let {
                        tabItemView.setData(
                            it.copy(
                                isSelected =
                                    index ==
                                        (
                                            data?.selectedPosition ?: currentPosition
                                        ),
                                setBgColor = false,
                                padding = "8,0,8,0",
                            ),
                        )
                        setTabItemClickListener(tab)
                    }
                }
            }
        }
        selectCurrentTab()

        if (1 >=
            (
                data?.itemList?.size
                    ?: 0
            )
        ) {
            binding.tabLayout.setSelectedTabIndicator(null) // Hides the indicator when there is at most one tab
        } else {
            // The drawable is set again because an earlier bind with one or no items may have
            // cleared it.
            binding.tabLayout.setSelectedTabIndicator(ResourceUtils.context.getDrawable(R.drawable.qd_tab_indicator))
        }

        // The scroll state is looked up by identificationData.id, not scrollId. Any saved position
        // is applied through TabSnippetType3Action only after the tab layout has been laid out.
        data?.identificationData?.id?.let {
            (StateMapHolder.entries[it] as MutableLiveData<Int>?)?.value?.let { state ->
                if (state != RecyclerView.NO_POSITION) {
                    binding.tabLayout.runOnLayout { TabSnippetType3Action(this, state, 0).invoke() }
                }
            }
        }

        // The posted call runs after currentPosition has been taken from the data below. With
        // currentPosition 2, selectedPosition 0 and not sticky, tab 2 is selected now and tab 0
        // once the post runs.
        if (currentPosition > DEFAULT_POSITION - 1 &&
            (
                currentPosition != data?.selectedPosition &&
                    data?.isSticky != true
            )
        ) {
            binding.tabLayout.post {
                selectCurrentTab()
            }
        }
        // A null selectedPosition keeps the earlier currentPosition.
        currentPosition = data?.selectedPosition ?: currentPosition
    }

    /**
     * With currentPosition -1, or sticky data, this selects data.selectedPosition, falling back to
     * tab 0. Otherwise it selects currentPosition, such as tab 3 after an earlier bind chose 3.
     */
    fun selectCurrentTab() {
        val tabPosition =
            if (currentPosition > DEFAULT_POSITION - 1 &&
                data?.isSticky != true
            ) {
                currentPosition
            } else {
                data?.selectedPosition ?: DEFAULT_POSITION
            }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabPosition), true)
    }

    override fun releaseResources() {
    }

    override fun onTabUnselected(tab: BTabLayout.Tab?) = Unit

    override fun onTabSelected2(tab: BTabLayout.Tab) = Unit

    override fun resetState() = Unit

    /**
     * Extends the TabSnippetType2 listener with selection callbacks that receive
     * TabSnippetType3Data.
     */
    interface TabSnippetInteractionListener : TabSnippetType2.TabSnippetListener {
        fun onTabSelected(
            index: Int,
            previousIndex: Int? = null,
            data: TabSnippetType3Data,
            source: String,
        )

        fun onTabSelectedUpdated(
            index: Int,
            previousIndex: Int? = null,
            data: TabSnippetType3Data,
            source: String,
        )
    }

    companion object {
        /**
         * Index of the first tab; one below it marks that no position has been chosen yet.
         */
        const val DEFAULT_POSITION = 0
    }
}
