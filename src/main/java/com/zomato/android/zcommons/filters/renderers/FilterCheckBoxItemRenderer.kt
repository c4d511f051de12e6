/*
 * Wraps a nullable filter item as recycler data for check box rows.
 */
package com.zomato.android.zcommons.filters.renderers

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FilterCheckBoxItemRenderer {
    data class Data(val paramData: FilterObject.FilterItem?) : UniversalRvData
}
