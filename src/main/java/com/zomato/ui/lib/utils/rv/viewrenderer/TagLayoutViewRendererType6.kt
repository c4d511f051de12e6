/*
 * Creates a view holder for each TagLayoutDataType6 row, building a ZTagLayout6 from the parent's
 * context with the renderer's listener, which is null unless one is passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6

class TagLayoutViewRendererType6(
    val interaction: ZTagLayout6.ZTagLayout6Listener? = null
) : SnippetRenderer<TagLayoutDataType6>(TagLayoutDataType6::class.java) {
    override fun createViewHolder(parent: ViewGroup) =
        ZTagLayout6(parent.context, interaction = interaction).let {
            // One ZTagLayout6 instance fills both DataViewHolder arguments.
            DataViewHolder(it, it)
        }
}
