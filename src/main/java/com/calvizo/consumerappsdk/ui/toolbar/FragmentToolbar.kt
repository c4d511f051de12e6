/*
 * Holds toolbar settings: a menu resource, menu item ids matched by index to click listeners, a
 * back-action flag and a mutable title.
 */
package com.calvizo.consumerappsdk.ui.toolbar

import android.view.MenuItem

data class FragmentToolbar(
    val resId: Int?,
    val menuId: Int? = null,
    val menuItems: List<Int> = arrayListOf(),
    val menuClicks: List<MenuItem.OnMenuItemClickListener> = arrayListOf(),
    val homeDefaultAction: Boolean = false
) {
    var title: String? = null
        set(value) {
            field = value
        }

    companion object {
        const val NO_ID = -1
    }
}
