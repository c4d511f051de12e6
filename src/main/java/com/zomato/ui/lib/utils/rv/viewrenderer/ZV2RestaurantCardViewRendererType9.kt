/*
 * Creates full-width, content-height ZV2RestaurantCardType9 views for V2RestaurantCardDataType9
 * items. The renderer takes no constructor arguments, so no listener or span is supplied and
 * SnippetRenderer's default span applies.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.ZV2RestaurantCardType9

class ZV2RestaurantCardViewRendererType9 : SnippetRenderer<V2RestaurantCardDataType9>(V2RestaurantCardDataType9::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2RestaurantCardDataType9> {
        val v = ZV2RestaurantCardType9(parent.context)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed as both holder arguments.
        return DataViewHolder(v, v)
    }
}
