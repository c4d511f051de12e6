/*
 * Renderer for type-37 snippets that builds full-size views wired to an optional click listener.
 * When a CompletelyVisiblePayload arrives, it sets the bottom container's alpha from the view's
 * current horizontal scale relative to the data's magnifying factor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType37(
    val interactionListener: ZV3ImageTextSnippetType37.ClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType37>(
    V3ImageTextSnippetDataType37::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType37> {
        // The same listener, possibly null, is handed to every view this renderer creates.
        val view = ZV3ImageTextSnippetType37(parent.context, null, 0, interactionListener)
        // MATCH_PARENT on both axes makes each item fill the space its parent gives it.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return DataViewHolder<V3ImageTextSnippetDataType37>(view, view)
    }

    override fun bindPayloads(
        item: V3ImageTextSnippetDataType37,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType37>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first. Every payload is then checked, so a list holding several
        // CompletelyVisiblePayload entries recomputes the alpha once per entry.
        super.bindPayloads(item, viewHolder, payloads)
        payloads.forEach {
            if (it is CompletelyVisiblePayload) {
                // A null holder, or a view of another type, is skipped without any change.
                viewHolder?.itemView?.let { view ->
                    (view as? ZV3ImageTextSnippetType37)?.run {
                        // If there is no snippet data or no factor, 1.08 is used. With 1.08, a
                        // scaleX of 0.92 gives alpha 0, 0.96 gives 0.5, and 1.0 gives 1.
                        val magnifyingFactor = snippetData?.magnifyingFactor ?: 1.08f
                        // Fade in as the view's scale approaches its resting size
                        val alpha = 1 - (1 - scaleX) / (magnifyingFactor - 1)
                        alpha.let { bottomContainer.alpha = it }
                    }
                }
            }
        }
    }

}
