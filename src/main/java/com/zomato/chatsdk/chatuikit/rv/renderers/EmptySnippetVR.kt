/*
 * Turns each EmptySnippetData item into a blank row made from the layout_empty_space layout, so
 * the list gets a spacer whose height the data decides. Each bind runs the base binding first and
 * then writes the height onto the view.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class EmptySnippetVR : BaseRenderer<EmptySnippetData, BaseViewHolder>(EmptySnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // Inflating with the parent but attachToRoot false gives the view layout params from the
        // RecyclerView, while still letting the RecyclerView attach the view itself.
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false),
        )
    }

    override fun bind(item: EmptySnippetData, viewHolder: BaseViewHolder?) {
        val itemTypeVal = item
        val holderVal = viewHolder
        super.bind(itemTypeVal, holderVal)
        // With a null viewHolder or a view without layout params, nothing changes; the height is
        // written straight into the existing params object.
        holderVal?.apply {
            itemView.layoutParams?.height = itemTypeVal.height
        }
    }
}
