/*
 * Gives the blur dialog's spacing decoration a spacing configuration for each position, read from
 * the item itself through the fragment's adapter.
 */
package com.zomato.android.zcommons.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class BlurSpacingProvider(val fragment: ZBlurDialogFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = fragment.adapter.getItem(position)
        // Only items that are SpacingConfigurationHolder supply a configuration; every other item
        // gets null.
        return if (item is SpacingConfigurationHolder) {
            item.spacingConfiguration
        } else {
            null
        }
    }
}
