/*
 * Supplies a list renderer that builds one ZIconTextSnippetType1 per view holder, so items of
 * class ZIconTextSnippetType1Data are shown with that view.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class IconTextViewRendererType1 @JvmOverloads constructor(
    position: Int = 1
) : SnippetRenderer<ZIconTextSnippetType1Data>(ZIconTextSnippetType1Data::class.java, position) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZIconTextSnippetType1Data> {
        val zIconTextSnippetType1 = ZIconTextSnippetType1(parent.context)
        return DataViewHolder<ZIconTextSnippetType1Data>(zIconTextSnippetType1, zIconTextSnippetType1)
    }
}
