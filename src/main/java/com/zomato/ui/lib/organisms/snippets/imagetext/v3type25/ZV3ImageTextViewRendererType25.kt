/*
 * Connects the type 25 snippet to the shared recycler renderer. It builds one snippet view per
 * holder, wired to the given callback, and on partial rebinds it restyles the selection instead of
 * binding all the data again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextViewRendererType25(
    val listener: ZV3ImageTextSnippetCallback? = null,
    columnSpan: Int = 2
) : SnippetRenderer<ZV3ImageTextSnippetDataType25>(ZV3ImageTextSnippetDataType25::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType25> {
        // The same view serves as both the holder's item view and its data binder.
        val item = ZV3ImageTextSnippetType25(parent.context, null, 0, listener)
        return DataViewHolder(item, item)
    }

    override fun bindPayloads(
        item: ZV3ImageTextSnippetDataType25,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType25>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Only SelectSnippetPayload entries are handled here; other payloads are left to the
        // superclass, and a holder whose view is not this snippet is skipped.
        payloads.forEach { payload ->
            if (payload is SelectSnippetPayload) {
                var itemView = holder?.itemView
                (itemView as? ZV3ImageTextSnippetType25)?.updateSelectionStyle(payload.isSelected)
            }
        }
    }
}
