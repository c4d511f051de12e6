package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.android.zcommons.filters.pills.data.PillViewContainerData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

class FiltersBottomSheetViewModel : ViewModel() {

    /**
     * This is the filter state that the sheet reads and writes.
     */
    var filterContainer: FilterObject.FilterContainer? = null

    var filterIds: ArrayList<String>? = null

    /** The restaurant id the sheet was opened for ("res_id" argument). */
    var resId: String? = null

    /** Where the sheet was opened from ("source" argument). */
    var source: String? = null

    /** The sorting applied on the parent page when the sheet opened. */
    var selectedSorting: FilterSortingType? = null

    /** Colours of the rail pills; the host's config replaces the default through [setMapSplitConfigValues]. */
    var railFilterColorConfig: FilterObject.RailFilterColorConfig? = null
        private set

    init {
        // Default rail colour config, kept until the host passes its own
        railFilterColorConfig = FilterObject.RailFilterColorConfig(
            selectedTextColor = ColorData(bucket = BucketData(ColorToken.COLOR_SURFACE_SECONDARY)),
            defaultTextColor = ColorData(bucket = BucketData(ColorToken.COLOR_BORDER_INTENSE))
        )
    }

    /**
     * The pair of positions is posted for observers to act on.
     */
    val positionsLiveData: MutableLiveData<Pair<Int, Any?>> = MutableLiveData()

    /** Keeps the rail colour config the host passed ("color_config" argument). */
    fun setMapSplitConfigValues(config: FilterObject.RailFilterColorConfig) {
        railFilterColorConfig = config
    }

    /**
     * Selects [selectedItem] as the one applied filter among the pills of its parent (sorting
     * options exclude each other): every other pill with the same parent is unapplied, and each
     * pill whose state changed is posted to [positionsLiveData] for a redraw.
     */
    fun handleMutuallyExcusiveListSelectedState(items: List<UniversalRvData>?, selectedItem: FilterItem) {
        forEachPill(items) { position, payload, filterItem ->
            if (filterItem.parentID == selectedItem.parentID) {
                val shouldApply = filterItem === selectedItem
                if (filterItem.isApplied != shouldApply) {
                    filterItem.isApplied = shouldApply
                    positionsLiveData.value = Pair(position, payload)
                }
            }
        }
    }

    /**
     * Posts the pill of [changedItem] (already toggled by the sheet) to [positionsLiveData], so its
     * row redraws the new applied state.
     */
    fun handleHorizontalListSelectedState(items: List<UniversalRvData>?, changedItem: FilterItem) {
        forEachPill(items) { position, payload, filterItem ->
            if (filterItem === changedItem) {
                positionsLiveData.value = Pair(position, payload)
            }
        }
    }

    /**
     * Calls [action] for every filter pill of [items] with its adapter position and the payload
     * that redraws just that pill (the inner index for a horizontal row, none for a lone pill).
     */
    private fun forEachPill(items: List<UniversalRvData>?, action: (Int, Any?, FilterItem) -> Unit) {
        items?.forEachIndexed { position, item ->
            if (item is HorizontalListProvider && item.horizontalListItems?.getListItemOrNull(0) is PillRenderer.PillData) {
                item.horizontalListItems?.forEachIndexed { index, inner ->
                    ((inner as? PillRenderer.PillData)?.data as? FilterItem)?.let {
                        action(position, HorizontalListVR.HorizontalVRPayload.ItemChanged(index), it)
                    }
                }
            } else if (item is PillRenderer.PillData) {
                (item.data as? FilterItem)?.let { action(position, null, it) }
            }
        }
    }

    /**
     * The sheet's rows: for each section its title (when it has one) followed by one pill per
     * filter of the section, in the order the response lists them.
     */
    fun formFinalDataList(sections: List<FilterSections>?): List<UniversalRvData> {
        val result = arrayListOf<UniversalRvData>()
        sections?.forEach { section ->
            section.title?.let { title ->
                result.add(TitleRvData(titleData = title, bgColor = section.sectionColor))
            }
            section.filterItemList?.forEach { filterItem ->
                result.add(PillViewContainerData(filterItem, 0, LayoutConfigData()))
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun collectAppliedFilters(rvData: ArrayList<UniversalRvData>?): ArrayList<FilterItem> {
            val filterList = arrayListOf<FilterItem>()

            rvData?.forEach { item ->
                if (item is HorizontalRvData && item is HorizontalListProvider &&
                    item.horizontalListItems?.getListItemOrNull(0) is PillRenderer.PillData
                ) {
                    item.horizontalListItems?.forEach { innerItem ->
                        if (innerItem is PillRenderer.PillData && (innerItem.data as? FilterItem)?.isApplied == true) {
                            (innerItem.data as? FilterItem)?.let { filterList.add(it) }
                        }
                    }
                } else if (item is PillRenderer.PillData) {
                    if ((item.data as? FilterItem)?.isApplied == true) {
                        (item.data as? FilterItem)?.let { filterList.add(it) }
                    }
                }
            }

            return filterList
        }

        @JvmStatic
        fun collectFilterIds(appliedFilterList : ArrayList<FilterItem>) {
            val filterIds: ArrayList<String> = arrayListOf()

            appliedFilterList.forEach {  filterObject ->
                if (filterObject.ID.isNotEmpty()) {
                    filterIds.add(filterObject.ID)
                }
            }
        }

        @JvmStatic
        fun collectFilterItems(rvData: ArrayList<UniversalRvData>?): ArrayList<FilterItem> {
            val itemList: ArrayList<FilterItem> = arrayListOf()
            rvData?.forEachIndexed { _, data ->
                if (data is HorizontalRvData && data is HorizontalListProvider &&
                    data.horizontalListItems?.getListItemOrNull(0) is PillRenderer.PillData
                ) {
                    data.horizontalListItems?.forEachIndexed { _, pillData ->
                        if (pillData is PillRenderer.PillData) {
                            (pillData.data as? FilterItem)?.let { itemList.add(it) }
                        }
                    }
                } else if (data is PillRenderer.PillData) {
                    (data.data as? FilterItem)?.let { itemList.add(it) }
                }
            }
            return itemList
        }

        // Every request gets a new FiltersBottomSheetViewModel, whatever modelClass asks for.
        class FilterQuickLinksViewModelProvider : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FiltersBottomSheetViewModel() as T
        }
    }
}
