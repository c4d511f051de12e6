/*
 * Renders ZTipsSnippetDataType1 rows from an inflated layout through TipsSnippetType1ViewHolder.
 * Because it extends BaseRenderer over UniversalRvData, bind and bindPayloads cast the item and
 * holder themselves and call the base first. They then either set the full data or toggle shimmer
 * for a ShimmerPayload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

class TipsSnippetViewRendererType1(
    val snippetListener: TipsSnippetType1ViewHolder.TipsSnippetType1Interaction? = null)
    : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZTipsSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false, so the RecyclerView, not this call, adds the view to parent.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.tip_snippet_type_1, parent, false)
        return TipsSnippetType1ViewHolder(layout, snippetListener)
    }

    override fun bind(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // An item that is not ZTipsSnippetDataType1 throws ClassCastException here. The holder
        // cast is nullable, so a null holder passes and only skips setData.
        val snippetData = item as ZTipsSnippetDataType1
        val viewHolder = holder as TipsSnippetType1ViewHolder?
        super.bind(snippetData, viewHolder)
        viewHolder?.setData(snippetData)
    }

    override fun bindPayloads(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val snippetData = item as ZTipsSnippetDataType1
        val viewHolder = holder as TipsSnippetType1ViewHolder?
        super.bindPayloads(snippetData, viewHolder, payloads)
        // Each ShimmerPayload is applied in order, and any other payload is ignored here.
        payloads.forEach {
            when (it) {
                is ZTipsSnippetDataType1.ShimmerPayload -> {
                    viewHolder?.setShimmerState(
                        it.startShimmer,
                        it.shimmerOnPills
                    )
                }
            }
        }
    }
}
