/*
 * Supplies a recycler view renderer that builds ImageTextSnippetType20View rows for
 * V2ImageTextSnippetDataType20 items. createViewHolder builds and sizes the view once per holder,
 * and bind attaches a click callback to the holder's item view before the base renderer binds the
 * item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback

// spanCount is passed to the base renderer as its column span
class ImageTextViewRendererV2Type20(val actionListener: ImageTextInteraction? = null, spanCount: Int = 1)
    : SnippetRenderer<V2ImageTextSnippetDataType20>(V2ImageTextSnippetDataType20::class.java, spanCount) {

    override fun bind(item: V2ImageTextSnippetDataType20, holder: DataViewHolder<V2ImageTextSnippetDataType20>?) {
        // The callback wraps the holder itself and is set again on every bind, before the base
        // binding runs.
        ViewUtils.setClickCallback(holder?.itemView, TicketActionCallback(holder, 16))
        super.bind(item, holder);
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType20> {
        val snippetType = ImageTextSnippetType20View(parent.context, null, 0, actionListener)

        // Width is set through applyWidthRatio from the items-per-screen dimension and the column
        // span given to the base renderer.
        snippetType.applyWidthRatio(R.dimen.items_per_screen_image_text_v2_type_20, columnSpan)

        return DataViewHolder(snippetType, snippetType)
    }
}
