/*
 * Renders V2ImageTextSnippetDataType9 items in a grid list. createViewHolder builds a
 * ZV2ImageTextSnippetType9 with the renderer's optional interaction and wraps it in an
 * AttachmentRenderer holder. bindPayloads runs the superclass handling first, then pushes any
 * payload that is itself a full data object into the snippet view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9

/**
 * One interaction instance is shared by every view this renderer creates, and spanSize defaults to
 * 1.
 */
class ImageTextViewRendererV2Type9 constructor(
    val interaction: ImageTextV2Type9Interaction? = null,
    spanSize: Int = 1
) : GridRenderer<V2ImageTextSnippetDataType9>(
    V2ImageTextSnippetDataType9::class.java,
    spanSize
) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2ImageTextSnippetDataType9> {
        val renderer = AttachmentRenderer<V2ImageTextSnippetDataType9>(
            ZV2ImageTextSnippetType9(
                parent.context,
                interaction = interaction
            ),
            6
        )
        return renderer
    }

    override fun bindPayloads(
        data: V2ImageTextSnippetDataType9,
        holder: AbstractDataViewHolder<V2ImageTextSnippetDataType9>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Payloads are only applied when the holder is present and its itemView is the snippet
        // itself; otherwise only the superclass handling runs.
        val itemView = holder?.itemView
        val renderer: ZV2ImageTextSnippetType9? =
            if (itemView is ZV2ImageTextSnippetType9) itemView else null
        renderer?.let {
            // Each matching payload calls setData in list order, so if several data payloads
            // arrive together the last one is what the view shows; payloads of other types are
            // ignored here.
            for (payload in payloads) {
                if (payload is V2ImageTextSnippetDataType9) {
                    it.setData(payload)
                }
            }
        }
    }
}
