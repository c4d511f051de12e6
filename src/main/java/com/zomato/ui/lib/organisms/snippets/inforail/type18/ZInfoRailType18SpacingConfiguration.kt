/*
 * Supplies item-decoration spacing for the rail's inner list. Vertical separator items get fixed
 * spacing taken from sushi dimension resources, and every other item gets null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import com.zomato.commons.helpers.getOrNull
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.separator.verticalseparator.VerticalSeparatorItemData

class ZInfoRailType18SpacingConfiguration(
    val adapter: UniversalAdapter?,
    val context: Context
) : SpacingItemDecoration.SpacingProvider {
    /**
     * The result depends only on the type of the item at the given position.
     */
    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val previousItem = getOrNull(position - 1, adapter?.items)
        val currentItem = getOrNull(position, adapter?.items)
        val nextItem = getOrNull(position + 1, adapter?.items)
        // Only vertical separators get custom spacing
        return when {
            // The separator gets macro spacing on the left, extra spacing on the right and femto
            // spacing above and below. Each value is read from resources through the stored
            // context every time it is asked for, not cached.
            currentItem is VerticalSeparatorItemData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int {
                        return ViewUtils2.dimen(R.dimen.sushi_spacing_macro, context)
                    }

                    override fun getTopSpacing(): Int {
                        return ViewUtils2.dimen(R.dimen.sushi_spacing_femto, context)
                    }

                    override fun getRightSpacing(): Int {
                        return ViewUtils2.dimen(R.dimen.sushi_spacing_extra, context)
                    }

                    override fun getBottomSpacing(): Int {
                        return ViewUtils2.dimen(R.dimen.sushi_spacing_femto, context)
                    }
                }
            }
            else -> {
                // A null result means this item gets no custom spacing from this provider.
                null
            }
        }
    }
}
