/*
 * Supplies RecyclerView rows for generic chat media attachments. Each view holder wraps a new
 * GenericAttachmentView built with the renderer's interaction listener, and all binding is left to
 * SnippetRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.GenericAttachmentView
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class GenericAttachmentRenderer(
    val interaction: GenericAttachmentView.InteractionListener,
) : SnippetRenderer<ChatGenericMediaData>(ChatGenericMediaData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatGenericMediaData> =
        with(GenericAttachmentView(parent.context, interaction = interaction)) {
            // The attachment view is passed as both DataViewHolder arguments.
            DataViewHolder(this, this)
        }
}
