/*
 * Builds view holders for FooterSnippetType2Data. Each holder wraps a new FooterSnippetType2View
 * that shares this renderer's interaction, so taps from every footer reach one callback.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FooterSnippetType2VR(
    val interaction: FooterSnippetInteraction? = null
) : SnippetRenderer<FooterSnippetType2Data>(FooterSnippetType2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FooterSnippetType2Data> {
        return DataViewHolder(
            FooterSnippetType2View(
                parent.context,
                interaction = interaction
            ).apply {
                // The footer fills the list width and its height follows its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
