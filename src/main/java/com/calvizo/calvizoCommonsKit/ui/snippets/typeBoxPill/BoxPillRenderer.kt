/*
 * Builds box pill view holders for a recycler list and applies partial updates to them. Each
 * holder wraps a BoxPillSnippetVH created with the renderer's interaction. Payload binding first
 * runs the base renderer's handling and then walks the payloads in order. Fresh snippet data is
 * set on the holder, and a position event flips the view's flipper to that index.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BoxPillRenderer(val interaction: BoxPillSnippetVH.Interaction, columnSpan: Int = 1) :
    SnippetRenderer<BoxPillSnippetData>(BoxPillSnippetData::class.java, columnSpan) {

    /**
     * Partial-update payload; ItemPositionEvent carries the flipper index to show.
     */
    sealed class BoxPillEvent {
        class ItemPositionEvent(val position: Int) : BoxPillEvent()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BoxPillSnippetData> {
        val box = BoxPillSnippetVH(parent.context, interaction = interaction)
        // The same view is passed twice, as the holder's item view and as the object that receives
        // bound data.
        return DataViewHolder<BoxPillSnippetData>(box, box)
    }

    override fun bindPayloads(
        item: BoxPillSnippetData,
        holder: DataViewHolder<BoxPillSnippetData>?,
        payloads: MutableList<Any>) {
        val boxData = item
        val baseDataViewHolder = holder
        super.bindPayloads(boxData, baseDataViewHolder, payloads)
        // Payloads are applied in list order, so if there are two data payloads the later one
        // wins; unknown payload types are ignored.
        for (payload in payloads) {
            when (payload) {
                is BoxPillSnippetData -> baseDataViewHolder?.setData(payload)
                is BoxPillEvent.ItemPositionEvent -> {
                    // A null holder, or an item view of another type, gives null here and the
                    // event is skipped.
                    val itemPositionEvent = baseDataViewHolder?.itemView as? BoxPillSnippetVH
                    // Position updates only reach views that are currently attached.
                    if (itemPositionEvent != null && itemPositionEvent.isAttachedToWindow) {
                        itemPositionEvent.binding.flipper.flipToIndex(payload.position)
                    }
                }
            }
        }
    }
}
