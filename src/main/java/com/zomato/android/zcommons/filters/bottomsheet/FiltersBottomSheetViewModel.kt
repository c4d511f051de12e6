package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FiltersBottomSheetViewModel : ViewModel() {

    /**
     * This is the filter state that the sheet reads and writes.
     */
    var filterContainer: FilterObject.FilterContainer? = null

    var filterIds: ArrayList<String>? = null

    init {
        // Rail colour config is built but not kept
        FilterObject.RailFilterColorConfig(
            selectedTextColor = ColorData(bucket = BucketData(ColorToken.COLOR_SURFACE_SECONDARY)),
            defaultTextColor = ColorData(bucket = BucketData(ColorToken.COLOR_BORDER_INTENSE))
        )
    }

    /**
     * The pair of positions is posted for observers to act on.
     */
    val positionsLiveData: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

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
