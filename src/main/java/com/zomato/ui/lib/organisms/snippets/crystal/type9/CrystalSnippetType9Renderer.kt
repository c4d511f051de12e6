/*
 * Binds CrystalSnippetDataType9 items to view holders, giving each one a new
 * CrystalSnippetType9View that reports to the shared interaction and is sized to full width with
 * wrapped height.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalSnippetType9Renderer(
    private val interaction: CrystalSnippetType9Interaction,
    spanSize: Int = 1
) :
    SnippetRenderer<CrystalSnippetDataType9>(CrystalSnippetDataType9::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType9> {
        val view = CrystalSnippetType9View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed for both arguments because it is both the item view and the
        // DataBindable that receives setData.
        return DataViewHolder(view, view)
    }
}
