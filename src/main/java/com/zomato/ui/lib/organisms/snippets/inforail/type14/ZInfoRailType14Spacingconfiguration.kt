/*
 * Supplies per-position item spacing for the rail's nested list by looking up the item at that
 * position in the shared adapter. Only V2ImageTextSnippetType79Data items get a configuration, and
 * every other case returns null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data

/**
 * Holds the same adapter as the list itself, so spacing follows the items currently bound rather
 * than those present at creation.
 */
class ZInfoRailType14Spacingconfiguration(private val adapter: UniversalAdapter?, private val context: Context): SpacingItemDecoration.SpacingProvider {

    override fun getSpacing(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {

        var data : UniversalRvData? = null

        getListItemOrNull(position- 1, adapter?.items).let {
            data = it
        }

        var currentData : UniversalRvData? = null
        // The item being decorated; when the adapter is null it is given a null list.
        getListItemOrNull(position, adapter?.items).let {
            currentData = it
        }

        var nextdata: UniversalRvData? = null
        getListItemOrNull(position +  1, adapter?.items).let {
            nextdata = it
        }


        if(currentData is V2ImageTextSnippetType79Data) {

            return object : SpacingConfiguration {
                /**
                 * The left inset depends on the item: base spacing when its left container has an
                 * image, femto otherwise.
                 */
                override fun getLeftSpacing(): Int =  if (currentData.leftContainer?.imageData != null) {
                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    } else {
                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_femto, context)
                    }

                /**
                 * Top and bottom are always femto and right is always base, whatever the item's
                 * content.
                 */
                override fun getTopSpacing(): Int = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_femto, context)
                override fun getRightSpacing(): Int = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                override fun getBottomSpacing(): Int = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_femto, context)

            }
        }

        // Returned for any other item type and for positions with no item.
        return null
    }
}
