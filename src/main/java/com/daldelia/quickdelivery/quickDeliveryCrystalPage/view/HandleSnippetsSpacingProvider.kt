/*
 * Gives each position in the fragment's recycler list its spacing. It reads the adapter item at
 * that position and wraps it, together with the item's own spacing configuration if it carries
 * one, in a SnippetSpacingConfiguration.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider

class HandleSnippetsSpacingProvider(private val fragment: CrystalFragmentV3) : SpacingProvider {
    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // If the fragment has no adapter yet, the item is null, so the sides get the base spacing
        // and top and bottom get Int.MIN_VALUE.
        val item = fragment.universalAdapter?.getItem(position)
        val configuration = (item as? SpacingConfigurationHolder)?.spacingConfiguration
        return SnippetSpacingConfiguration(item, configuration)
    }
}
