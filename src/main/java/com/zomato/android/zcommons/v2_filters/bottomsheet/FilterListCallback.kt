/*
 * Acts as a one-argument callback on the fragment, whose input type depends on the mode. In mode 0
 * it receives a fresh list of side panel items and swaps it into the adapter, keeping the current
 * selection by id. In any other mode it receives a section id, or null, and looks up the matching
 * adapter item. If that item is found, it posts a deferred UI action for it.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FilterListCallback(private val fragment: V3FiltersBottomSheetFragment, private val mode: Int) : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        with(fragment) {
            when(mode){
                0 -> {
                    val list = p1 as List<UniversalRvData>
                    V3FiltersBottomSheetFragment.INITIAL_INDEX
                    // The selection is read from the adapter before replaceItems, because the
                    // incoming list carries no selection of its own. For example, if "veg" was
                    // selected and the new list has an item with id "veg", that item is marked
                    // selected; otherwise nothing is.
                    val selectedId = sidePanelAdapter?.items?.firstOrNull { it is V3FiltersSidePanelData && it.isSelected == true }?.let { it as V3FiltersSidePanelData }?.id
                    if (selectedId != null) {
                        val selectedItem = list.firstOrNull { (it as? IdentifiableData)?.id == selectedId }
                        (selectedItem as? V3FiltersSidePanelData)?.isSelected = true
                    }
                    sidePanelAdapter?.replaceItems(list)
                }
                else -> {
                    val id = p1 as String?
                    val data = if(id == null) sidePanelAdapter?.let { it.items.firstOrNull() }
                    else sidePanelAdapter?.items?.firstOrNull {
                        (it as? IdentifiableData)?.id == id
                    }

                    // For a null id, a non-null first item gives 0. For an id that matches
                    // nothing, data is null, and indexOf gives -1 unless the list holds a null
                    // entry.
                    val index = if(id == null && data != null) 0 else sidePanelAdapter?.items?.indexOf(data)

                    if (index != null && index != -1) {
                        // The index only gates the post; only the found item goes to the action,
                        // which runs after 100 ms on uiHandler.
                        uiHandler.postDelayed(com.zomato.android.zcommons.bottomsheets.DeferredUiAction(9, fragment, data), 100L)
                    }
                }
            }
        }
    }
}
