/*
 * Typed list item (type 11) holding a search query, an error-state flag and an error title, all
 * mutable.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem
import java.io.Serializable

data class LocationErrorItemData constructor(
    var query: String = "",
    var showErrorState: Boolean = false,
    var errorTitle: String = ResourceUtils.getString(R.string.location_not_found)
) : Serializable, TypedItem {
    override val type: Int
        get() = 11
}
