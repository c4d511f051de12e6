/*
 * Supplies per-row spacing to the sheet's item decoration, taken from the row's own data.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class FiltersSpacingProvider(private val sheet: FiltersBottomSheet) :
    SpacingItemDecoration.SpacingProvider {

    override fun getSpacing(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        var spacing: SpacingConfiguration? = null

        // The item is null when the sheet has no adapter, and then null is returned.
        val item = sheet.adapter?.getItem(position)

        // Only items holding a SpacingConfiguration supply spacing; any other item type yields
        // null.
        if (item is SpacingConfigurationHolder) {
            spacing = item.spacingConfiguration
        }

        return spacing
    }
}
