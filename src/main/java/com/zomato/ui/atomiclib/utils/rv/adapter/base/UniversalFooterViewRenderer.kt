/*
 * Renders footer rows by handing view holder creation to an injected provider. Only the parent's
 * context is passed on, so the provider never receives the parent itself. The renderer is keyed on
 * FooterData, a marker interface that footer items implement.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class UniversalFooterViewRenderer(val provider: UniversalAdapter.FooterViewHolderProvider) :
    SnippetRenderer<UniversalFooterViewRenderer.FooterData>(UniversalFooterViewRenderer.FooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FooterData> {
        val context = parent.context
        return provider.createViewHolder(context)
    }

    interface FooterData : UniversalRvData
}
