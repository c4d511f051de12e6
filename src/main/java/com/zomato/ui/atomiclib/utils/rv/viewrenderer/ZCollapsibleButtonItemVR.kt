/*
 * Inflates item_collapsible_button into a CollapsibleButtonViewHolder for
 * ZCollapsibleButtonRendererData items and hands each holder the renderer's listener. Binding is
 * left to DataBindingRenderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.recycler.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.lib.R

class ZCollapsibleButtonItemVR(val listener: CollapsibleItemClickListener? = null) :
    DataBindingRenderer(ZCollapsibleButtonRendererData::class.java) {

    /**
     * attachToRoot is false, so RecyclerView attaches the view itself, while the parent still
     * supplies the layout params used during inflation.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CollapsibleButtonViewHolder(
            CalvizoUiHelpers.getLayoutInflater(parent, "parent")
                .inflate(R.layout.item_collapsible_button, parent, false),
            listener
        )
}
