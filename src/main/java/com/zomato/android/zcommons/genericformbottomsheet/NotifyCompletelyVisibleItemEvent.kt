/*
 * Passes the sheet's list and adapter to renderWithDefaults and does nothing when the adapter is
 * null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.data.interfaces.ListRenderer

internal suspend fun GenericFormBottomSheet.renderCompletelyVisibleItems() {
    val recyclerView = recyclerView
    val adapter = adapter ?: return
    renderWithDefaults(recyclerView, adapter)
}
