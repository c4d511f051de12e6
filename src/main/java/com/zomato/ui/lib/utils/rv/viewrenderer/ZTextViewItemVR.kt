/*
 * Renders ZTextViewItemRendererData rows by inflating item_res_text_generic into a
 * TextSnippetViewHolder that holds the optional action listener. bindPayloads first passes the
 * item to DataBindingRenderer's payload binding. It then handles partial updates: each
 * RendererKeyValue payload rewrites the title text stored in the holder and rebinds only the
 * title.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder

class ZTextViewItemVR(
    val interactionListener: TextSnippetViewHolder.TextSnippetActionListener? = null
) : DataBindingRenderer(ZTextViewItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_res_text_generic,
            parent,
            false
        )

        // attachToRoot is false, so the inflated view keeps the parent's layout params but is not
        // added to the parent. The RecyclerView adds it later.
        return TextSnippetViewHolder(view, interactionListener)
    }

    /**
     * Each RendererKeyValue payload overwrites the same text field and calls bindTitle again, so
     * the last one wins. For example, payloads of "A" then "B" leave "B" on screen. Payloads of
     * other types are ignored. Nothing is updated when the holder is null or has no rendererData.
     */
    override fun bindPayloads(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        // The cast throws if the item is not ZTextViewItemRendererData. The holder cast is
        // nullable, so a null holder passes through.
        val data = item as ZTextViewItemRendererData
        val viewHolder = holder as TextSnippetViewHolder?
        super.bindPayloads(data, viewHolder, payloads)

        payloads.forEach {
            if (it is SealedRendererKey.RendererKeyValue && viewHolder != null) {
                val rendererData = viewHolder.rendererData
                if (rendererData != null) {
                    // The update goes into the holder's stored rendererData, not into the incoming
                    // item. If that text object is null, the assignment is skipped, but the title
                    // is still rebound.
                    rendererData.textViewItemData.text?.text = it.value
                    viewHolder.bindTitle(rendererData)
                }
            }
        }
    }
}
