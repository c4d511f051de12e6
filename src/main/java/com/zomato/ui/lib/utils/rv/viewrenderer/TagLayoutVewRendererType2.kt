/*
 * Creates a view holder for each ZTagLayoutItemDataType2 row, building a ZTagLayout2 from the
 * parent's context and the renderer's click listener, which is null unless one is passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayout2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2

class TagLayoutVewRendererType2(val interaction: ZTagLayout2.OnTagClickListener? = null) : SnippetRenderer<ZTagLayoutItemDataType2>(ZTagLayoutItemDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup) =
        ZTagLayout2(parent.context, interaction = interaction).let {
            // The same ZTagLayout2 instance fills both DataViewHolder arguments.
            DataViewHolder(it, it)
        }
}
