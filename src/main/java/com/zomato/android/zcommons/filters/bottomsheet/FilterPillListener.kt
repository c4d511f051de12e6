/*
 * Pill callbacks for the filters bottom sheet. A tap and a long press both call
 * FiltersBottomSheet.onFilterSelected for this sheet, with the last argument false for a tap and
 * true for a long press. Every other callback, such as tooltips, guided tours, dialogs, id
 * changes, removal, tracking and updates, is an empty no-op.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

class FilterPillListener(private val sheet: FiltersBottomSheet) : PillView.PillListener {
    override fun onItemSelected(data: FilterItem) {
        FiltersBottomSheet.onFilterSelected(sheet, data, false)
    }

    override fun onItemLongPressed(data: FilterItem) {
        FiltersBottomSheet.onFilterSelected(sheet, data, true)
    }

    override fun onFilterIdChanged(filterId: String?) { }

    override fun showFilterDialog(dialogData: SearchData.FilterDialogObject) { }

    override fun startGuidedTour(view: WeakReference<View?>) { }

    override fun showTooltip(
        view: WeakReference<View?>,
        tooltipData: ZTooltipDataContainer?,
        tooltipId: String?
    ) { }

    override fun onItemRemoved(trackingDataProvider: FilterItem) { }

    override fun onItemTracked(data: FilterItem) { }

    override fun onItemUpdated(item: FilterItem?) { }
}
