/*
 * Typed list item (type 5) whose only state is a show flag, false by default.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem
import java.io.Serializable

data class LoaderItemData(
    val show: Boolean = false
) : Serializable, TypedItem {
    override val type: Int
        get() = 5
}
