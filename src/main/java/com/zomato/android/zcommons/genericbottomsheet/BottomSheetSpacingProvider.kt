/*
 * Supplies per-item spacing to the spacing item decoration. Only items implementing
 * SpacingConfigurationHolder give a configuration; all others, and a missing adapter, give null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class BottomSheetSpacingProvider(val sheet: BaseGenericBottomSheet) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacing(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // The view and parent are ignored; the position alone picks the spacing.
        val item = sheet.adapter?.getItem(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
