/*
 * Routes pill and filter callbacks into the selection state inherited from
 * FilterDataCuratorViewModel and into abstract hooks supplied by subclasses. Long-pressing an item
 * adds its key to selectedKeys. Selecting an item with no click action removes the key. Either
 * way, prepareFilterUpdate runs first, and the new set size is posted to countLiveData. Dialog
 * requests and filter key changes store their state before calling updateFilterDialog, so that
 * hook sees the values already set. The overrides are final, so subclasses change behaviour only
 * through the abstract hooks.
 */
package com.zomato.android.zcommons.filters.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

abstract class BaseSearchFilterViewModel: FilterDataCuratorViewModel(), PillView.PillListener, FilterStateListener {
    val filterCountsLiveData = MutableLiveData<HashMap<String, Int>>()
    var filterDialogData: SearchData.FilterDialogObject? = null
    val textDataByKey = HashMap<String, TextData>()
    private val eventLiveData = MutableLiveData<Any>()
    private val extrasMap = HashMap<String, Any?>()

    /** The filter key last reported through [onFilterIdChanged]; null until one is. */
    var filterKey: String? = null

    /**
     * The dialog data is stored before updateFilterDialog runs, so the hook can read it.
     */
    final override fun showFilterDialog(dialogData: SearchData.FilterDialogObject) {
        filterDialogData = dialogData
        updateFilterDialog()
    }

    final override fun showTooltip(view: WeakReference<View?>, container: ZTooltipDataContainer?, pageType: String?) {
    }

    abstract fun prepareFilterUpdate()

   /**
    * prepareFilterUpdate runs even when the key is null or empty; in that case the set and count
    * stay as they were. For example, with {"a"}, long-pressing "b" posts 2, and long-pressing "a"
    * again posts 1. postValue delivers on the main thread later, so rapid posts may show only the
    * last value.
    */
   final override fun onItemLongPressed(data: FilterObject.FilterItem) {
       prepareFilterUpdate()
       data.key?.takeIf { it.isNotEmpty() }?.let {
           selectedKeys.add(it)
           selectedKeys.addAll(setOf(it))
           countLiveData.postValue(selectedKeys.size)
       }
   }

    /**
     * Items that carry a click action leave selectedKeys and the count unchanged. The others drop
     * their key and post the new size; removing an absent key reposts the same size.
     */
    final override fun onItemSelected(data: FilterObject.FilterItem) {
        prepareFilterUpdate()
        if (data.clickAction == null) {
            data.key?.takeIf { it.isNotEmpty() }?.let {
                selectedKeys.remove(it)
                selectedKeys.removeAll(setOf(it))
                countLiveData.postValue(selectedKeys.size)
            }
        }
    }

    /**
     * notifyFilterItemChanged runs only for a non-null item, but the pills refresh every time.
     */
    final override fun onItemUpdated(item: FilterObject.FilterItem?) {
        item?.let {
            notifyFilterItemChanged()
        }
        refreshPills()
    }

    abstract fun notifyFilterItemChanged()

    abstract fun refreshPills()

    final override fun onItemRemoved(trackingDataProvider: FilterObject.FilterItem) {

    }

    /**
     * The old dialog data is cleared first, so updateFilterDialog sees null dialog data and the
     * new key, which may itself be null.
     */
    final override fun onFilterIdChanged(key: String?) {
        filterDialogData = null
        filterKey = key
        updateFilterDialog()
    }

    abstract fun updateFilterDialog()

    /**
     * Called when every filter of the sheet is cleared, with the sheet's common modal params (null
     * when it had none); the subclass resets its filter state for them.
     */
    abstract fun onFilterReset(commonFilterModalParams: SearchData.CommonFilterModalParams?)
}
