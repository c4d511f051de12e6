/*
 * Registers PromoCardV2Data with the recycler snippet system and builds a PromoCardV2VH for each
 * view holder, sharing one listener among all of them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PromoCardV2VR(@JvmField val listener: PromoCardV2VH.PromoCardV2Interaction? = null) :
    SnippetRenderer<PromoCardV2Data>(PromoCardV2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PromoCardV2Data> {
        // The same card object serves as both the item view and the data binder.
        val viewHolder = PromoCardV2VH(parent.context, listener = listener)
        return DataViewHolder(viewHolder, viewHolder)
    }
}
