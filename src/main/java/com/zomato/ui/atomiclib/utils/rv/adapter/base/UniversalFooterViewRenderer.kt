package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders items whose data implements FooterData; the view holder comes entirely from the supplied
 * provider, built with the parent's context.
 */
class UniversalFooterViewRenderer(val provider: UniversalAdapter.FooterViewHolderProvider) :
    SnippetRenderer<FooterData>(FooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return provider.create(context)
    }

    /**
     * Marker type only; any data class implementing it is routed to this renderer.
     */
    interface FooterData : UniversalRvData
}
