/*
 * Renderer that builds ZTextButtonSnippetType6 views for TextButtonSnippetType6Data items in a
 * recycler list, giving each view the same optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextButtonSnippetType6VR(private val interaction: ZTextButtonSnippetType6Interaction? = null) : SnippetRenderer<TextButtonSnippetType6Data>(TextButtonSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetType6Data> {
        // Every view created here shares this renderer's interaction, which may be null.
        return DataViewHolder(ZTextButtonSnippetType6(parent.context, interaction = interaction))
    }
}
