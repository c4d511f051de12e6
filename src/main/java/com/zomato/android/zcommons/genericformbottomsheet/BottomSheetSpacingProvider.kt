/*
 * Supplies per-item spacing to a RecyclerView decoration by reading it from the bottom sheet
 * adapter's item at each position.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class BottomSheetSpacingProvider(val bottomSheet : GenericFormBottomSheet) : SpacingItemDecoration.SpacingProvider{

    override fun getSpacing(position: Int, child: View, parent: RecyclerView): SpacingConfiguration? {
        // Yields null when the adapter is missing, the item is null or the item is not a
        // SpacingConfigurationHolder.
        return bottomSheet.adapter?.getItem(position)?.let { it as? SpacingConfigurationHolder }?.spacingConfiguration
    }

}
