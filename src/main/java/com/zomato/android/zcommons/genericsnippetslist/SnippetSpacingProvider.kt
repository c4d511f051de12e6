/*
 * Lets SpacingItemDecoration take each item's spacing from the item itself. The item at the given
 * position in the dialog fragment's adapter supplies its SpacingConfiguration.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SnippetSpacingProvider(val fragment: GenericSnippetDialogFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacing(itemPos: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Returns null when the fragment has no adapter or the item is not a
        // SpacingConfigurationHolder.
        return (fragment.adapter?.getItem(itemPos) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
