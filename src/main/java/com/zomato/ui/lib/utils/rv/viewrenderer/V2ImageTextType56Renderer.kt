/*
 * Creates ZV2ImageTextSnippetType56 views for grid rows, hands each the renderer's interaction
 * listener and wraps it in an AttachmentRenderer holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ZV2ImageTextSnippetType56

class V2ImageTextType56Renderer(
    val interaction: ZV2ImageTextSnippetType56.InteractionListener,
    spanCount: Int = 1
) : GridRenderer<V2ImageTextSnippetDataType56>(V2ImageTextSnippetDataType56::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): AttachmentRenderer<V2ImageTextSnippetDataType56> {

        val snippetView = ZV2ImageTextSnippetType56(
            parent.context,
            interaction = interaction
        )

        // Every holder is built from its snippet view and the same fixed argument, 3.
        return AttachmentRenderer<V2ImageTextSnippetDataType56>(snippetView, 3)
    }
}
