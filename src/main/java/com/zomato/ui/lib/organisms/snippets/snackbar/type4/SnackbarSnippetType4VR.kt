/*
 * Renderer that creates view holders for SnackbarSnippetDataType4 items. Each holder wraps a new
 * SnackbarSnippetType4 that receives the renderer's interaction and is sized to match its parent's
 * width and wrap its content height.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class SnackbarSnippetType4VR(
    val interaction: SnackbarSnippetType4.SnackbarInteraction? = null,
    padding : Int = 1
) : SnippetRenderer<SnackbarSnippetDataType4>(
    SnackbarSnippetDataType4::class.java, padding
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnackbarSnippetDataType4> {
        val layout = SnackbarSnippetType4(parent.context, interaction = interaction)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same layout is passed as both DataViewHolder arguments.
        return DataViewHolder(layout, layout)
    }
}
