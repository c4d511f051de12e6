/*
 * Creates a view holder for each TagLayoutItemDataType3 row, building a ZTagLayout3 from the
 * parent's context with the renderer's interaction, which stays null unless one is passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.ZTagLayout3

class TagLayoutVewRendererType3(
    val interaction: ZTagLayout3.Interaction? = null
) : SnippetRenderer<TagLayoutItemDataType3>(TagLayoutItemDataType3::class.java) {
    override fun createViewHolder(parent: ViewGroup) =
        ZTagLayout3(parent.context, interaction = interaction).let {
            // One ZTagLayout3 instance fills both DataViewHolder arguments.
            DataViewHolder(it, it)
        }
}
