/*
 * Renders PillViewContainerData rows in a recycler list. Each new holder gets a fresh
 * PillViewContainer wired to this renderer's pill listener, and that container serves as both the
 * holder's item view and its binder.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.PillViewContainerData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.PillViewContainer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PillContainerRenderer(
    val interaction: PillView.PillListener,
): SnippetRenderer<PillViewContainerData>(PillViewContainerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillViewContainerData> =
        PillViewContainer(parent.context).run {
            // The qualified this makes the listener come from the renderer rather than from any
            // interaction member of the container that run puts in scope.
            setPillInteraction(this@PillContainerRenderer.interaction)
            DataViewHolder(this, this)
        }

}
