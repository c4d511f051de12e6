/*
 * Supplies view holders for AttachmentIconData rows, each wrapping a new AttachmentIconView that
 * is passed as both holder arguments, with binding left to SnippetRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AttachmentIconVR(
    private val interaction: AttachmentIconView.AttachmentIconInteraction
) : SnippetRenderer<AttachmentIconData>(AttachmentIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AttachmentIconData> {
        // Every created view receives the same interaction object that was given to this renderer.
        val snippetView = AttachmentIconView(parent.context, interaction = interaction)
        return DataViewHolder(snippetView, snippetView)
    }
}
