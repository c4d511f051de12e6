/*
 * Supplies the recycler renderer for ZV2ResCardDataType18 items. For each parent it builds a
 * full-width ZV2ResCardType18 card, wired to a renderer list and an optional interaction listener,
 * and wraps that card in a DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Every card this renderer creates is handed the same items list and the same listener.
 */
class ZV2ResCardType18VR(
    val items: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val listener: ZV2ResCardType18.Interaction? = null
) : SnippetRenderer<ZV2ResCardDataType18>(ZV2ResCardDataType18::class.java), RecycledPoolConsumer {
    override fun setRecycledViewPool(sharedPool: RecyclerView.RecycledViewPool?) {}

    /**
     * The card spans the parent's width and sizes its height to its content. The same card
     * instance is passed as both arguments of the holder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardDataType18> {
        val view = ZV2ResCardType18(
            parent.context,
            list = items,
            interaction = listener
        ).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
        return DataViewHolder(view, view)
    }
}
