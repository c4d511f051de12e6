package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetType1

/**
 * Renders share cards (a code to copy and a share button). The optional interaction is handed to
 * each card it creates, which tells it of the share and copy taps.
 */
class ShareViewRendererType1(
    private val interaction: ZShareSnippetType1.Interaction? = null
) : SnippetRenderer<ZShareSnippetDataType1>(ZShareSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZShareSnippetDataType1> {
        val view = ZShareSnippetType1(parent.context, interaction = interaction)
        // Full width with height fitting content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }
}
