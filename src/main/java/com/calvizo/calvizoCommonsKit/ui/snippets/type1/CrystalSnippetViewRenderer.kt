/*
 * Builds list rows for CrystalSnippetDataType1. Each created holder wraps a new
 * CrystalSnippetV2Type1 that gets the single listener passed to the renderer, so every row reports
 * its actions to that one listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalSnippetViewRenderer(
    val listener: CrystalSnippetActionListener,
) : SnippetRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType1> {
        val context = parent.context
        val view =
            CrystalSnippetV2Type1(
                context = context,
                interaction = listener,
            ).apply {
                // Full width, with height following content; the view is constructed in code
                // rather than inflated, so it has no layout params until they are set here.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        return DataViewHolder(view, view)
    }
}
