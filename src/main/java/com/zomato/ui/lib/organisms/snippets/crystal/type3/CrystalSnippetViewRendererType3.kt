/*
 * Connects CrystalSnippetType3 to the recycler renderer system. The renderer is keyed by the
 * CrystalSnippetDataType3 class and spans spanCount columns, which defaults to 1. Each view it
 * creates fills the parent's width and wraps its content height.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetViewRendererType3 @JvmOverloads constructor(
    spanCount: Int = 1
) : SnippetRenderer<CrystalSnippetDataType3>(
    clazz = CrystalSnippetDataType3::class.java,
    columnSpan = spanCount
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetType3(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed twice, as the item view and as the binder, because
        // CrystalSnippetType3 is also the DataBindable that receives the data.
        return SimpleViewHolder(view, view)
    }
}
