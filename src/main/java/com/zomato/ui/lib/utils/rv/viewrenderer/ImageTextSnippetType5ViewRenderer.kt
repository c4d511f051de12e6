/*
 * Creates type 5 image-text snippet views that receive their interaction listener at construction
 * and are width-scaled by a per-screen dimension and the column span. On partial rebinds, each
 * payload that is itself an ImageTextSnippetDataType5 goes to setSelectionIfCheckable, after base
 * payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ZImageTextSnippetType5

class ImageTextSnippetType5ViewRenderer(
    val interaction: ImageTextSnippetType5Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType5> {
        val view = ZImageTextSnippetType5(parent.context, interactionListener = interaction)
        ViewLayoutUtils.applyWidthRatio(
            view, R.dimen.items_per_screen_image_text_type_5, columnSpan
        )
        // SimpleViewHolder is returned where a DataViewHolder is declared, so it must be a
        // subtype; the view fills both constructor slots.
        return SimpleViewHolder(view, view)
    }

    override fun bindPayloads(
        data: ImageTextSnippetDataType5,
        holder: DataViewHolder<ImageTextSnippetDataType5>?,
        payloads: MutableList<Any>
    ) {
        val view = holder?.itemView
        super.bindPayloads(data, holder, payloads)
        for (payload in payloads) {
            // Payloads here are whole data objects rather than flags. Non-matching payloads are
            // skipped, and a null holder or an item view of another type also skips the call.
            if (payload is ImageTextSnippetDataType5) {
                (view as? ZImageTextSnippetType5)?.setSelectionIfCheckable(payload)
            }
        }
    }
}
