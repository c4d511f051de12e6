package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Gives the spacing decoration each item's own spacing. An item that is not a
 * SpacingConfigurationHolder, or a missing adapter, yields null.
 */
class SpacingConfigProvider(val fragment: GenericListingFragment): SpacingItemDecoration.SpacingProvider {
    override fun getSpacing(index: Int, view: View, rv: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.getItem(index) as? SpacingConfigurationHolder)?.spacingConfiguration
}
