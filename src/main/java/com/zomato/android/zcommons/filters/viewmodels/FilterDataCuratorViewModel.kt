/*
 * Holds filter state shared by the view models built on it: a selected-key count and modal params
 * as LiveData, an insertion-ordered set of selected keys, and a replaceable map of filter data.
 */
package com.zomato.android.zcommons.filters.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider

open class FilterDataCuratorViewModel : ViewModel(), ModalMapProvider {
    val countLiveData = MutableLiveData<Int>()
    val dialogParamsLiveData = MutableLiveData<SearchData.CommonFilterModalParams>()
    /**
     * Being a set, it ignores duplicate keys, so its size is the count that
     * BaseSearchFilterViewModel posts to countLiveData.
     */
    val selectedKeys = LinkedHashSet<String>()
    val pageTag: String = ""
    var filterDataMap: HashMap<String, Any?> = hashMapOf()
}
