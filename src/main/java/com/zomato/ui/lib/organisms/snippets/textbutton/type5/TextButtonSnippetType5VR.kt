/*
 * Plugs the snippet into a recycler adapter: each new holder wraps a ZTextButtonSnippetType5 built
 * from the parent's context and given the same interaction, so every row reports clicks to one
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextButtonSnippetType5VR(val interaction: ZTextButtonSnippetType5.Interaction? = null): SnippetRenderer<TextButtonSnippetType5Data>(TextButtonSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetType5Data> =
        DataViewHolder(ZTextButtonSnippetType5(parent.context, interaction = interaction))

}
