/*
 * Chooses per-item spacing for the list inside an info rail type 16 by looking up the adapter item
 * at the given position and checking its type. A horizontal rail whose first child is a ticket
 * type 8 snippet gets femto spacing on all four sides. Any other item gets Int.MIN_VALUE on each
 * side, except title and carousel gallery items, which get fixed sushi dimensions on some sides.
 * Dimensions are resolved from the context each time a getter is called.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class ZInfoRailType16SpacingConfiguration(
    val adapter: UniversalAdapter?,
    val context: Context
) : SpacingItemDecoration.SpacingProvider {

    /**
     * Each call builds a new anonymous configuration, so nothing is cached between positions or
     * layouts.
     */
    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // A null item matches none of the type checks below, so it gets Int.MIN_VALUE on all four
        // sides.
        val currentItem = getListItemOrNull(position, adapter?.items)
        // Horizontal rails of ticket type 8 snippets get the same femto spacing on every side.
        if (currentItem is HorizontalRvData &&
            getListItemOrNull(0, currentItem.horizontalListItems) is TicketSnippetType8Data) {
            // Only the first horizontal child is checked, so a rail that starts with a ticket gets
            // femto spacing even if later children are of other types.
            return object : SpacingConfiguration {
                override fun getTopSpacing(): Int {
                    return ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                }

                override fun getBottomSpacing(): Int {
                    return ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                }

                override fun getRightSpacing(): Int {
                    return ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                }

                override fun getLeftSpacing(): Int {
                    return ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                }
            }
        } else {
            return object : SpacingConfiguration {
                override fun getTopSpacing(): Int {
                    // Top spacing is Int.MIN_VALUE for every item in this branch, whatever its
                    // type.
                    return Int.MIN_VALUE
                }

                override fun getBottomSpacing(): Int {
                    // A TitleRvData gets mini bottom spacing, nano left spacing and Int.MIN_VALUE
                    // on top and right.
                    return when (currentItem) {
                        is TitleRvData -> ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
                        else -> Int.MIN_VALUE
                    }
                }

                override fun getRightSpacing(): Int {
                    // A ZCarouselGalleryRvData gets base spacing on both left and right but
                    // Int.MIN_VALUE on top and bottom.
                    return when (currentItem) {
                        is ZCarouselGalleryRvData -> ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
                        else -> Int.MIN_VALUE
                    }
                }

                override fun getLeftSpacing(): Int {
                    return when (currentItem) {
                        is ZCarouselGalleryRvData -> ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
                        is TitleRvData -> ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)
                        else -> Int.MIN_VALUE
                    }
                }
            }
        }
    }
}
