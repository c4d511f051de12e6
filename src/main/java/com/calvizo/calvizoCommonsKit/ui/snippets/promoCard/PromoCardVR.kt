/*
 * Creates a PromoCardVH for each PromoCardData view holder and hands the renderer's listener to
 * every card.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PromoCardVR(private val actionListener: PromoCardVH.PromoCardActionListener? = null) :
        SnippetRenderer<PromoCardData>(PromoCardData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PromoCardData> {
        val context = parent.context
        val view =
                PromoCardVH(
                        context = context,
                        actionListener = actionListener
                )
        // The card is passed twice, as the item view and as the DataBindable that receives the
        // data.
        return DataViewHolder(view, view)
    }
}
