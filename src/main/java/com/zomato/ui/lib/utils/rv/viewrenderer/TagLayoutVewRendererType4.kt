/*
 * Creates a view holder for each TagLayoutDataType4 row from a new ZTagLayout4 that takes no
 * listener. The span count defaults to 1 and is only passed to the SnippetRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.ZTagLayout4

class TagLayoutVewRendererType4(
    spanCount: Int = 1
) : SnippetRenderer<TagLayoutDataType4>(TagLayoutDataType4::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup) =
        ZTagLayout4(parent.context).let {
            DataViewHolder(it, it)
        }
}
