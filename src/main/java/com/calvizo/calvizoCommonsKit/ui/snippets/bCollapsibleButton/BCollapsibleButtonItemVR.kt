/*
 * Recycler renderer that turns each BCollapsibleButtonRendererData item into a
 * BCollapsibleButtonViewHolder and passes it the same optional click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer

class BCollapsibleButtonItemVR(
    val clickListener: CollapsibleItemClickListener? = null
) : DataBindingRenderer(BCollapsibleButtonRendererData::class.java) {

    /**
     * The layout comes from the atomic library's R and is inflated unattached, because
     * RecyclerView attaches item views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BCollapsibleButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_collapsible_button, parent, false), clickListener)
}
