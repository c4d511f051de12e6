/*
 * Supplies the recycler renderer for V3ImageTextSnippetDataType47 items, passing the data class
 * and columnSpan to SnippetRenderer. Each holder is made by building a ZV3ImageTextSnippetType47
 * with the shared interaction, sizing its width, then wrapping it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType47(
    val snippetInteraction: ZV3ImageTextSnippetType47.V3Type47Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType47>(V3ImageTextSnippetDataType47::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType47> {
        // snippetInteraction may be null and is handed to the view unchanged.
        val view = ZV3ImageTextSnippetType47(parent.context, interaction = snippetInteraction)
        // Width is scaled from the dimen ratio resource, with columnSpan passed as the type,
        // before the view is wrapped.
        ViewLayoutUtils.applyWidthRatio(
            view = view,
            ratioRes = com.zomato.ui.lib.R.dimen.items_per_screen_crystal_video_type_1,
            type = columnSpan
        )
        // The view is returned inside ImageTextSnippetAttachListener (type 47 is its branch 0)
        // rather than a plain holder.
        return ImageTextSnippetAttachListener(view, 0)
    }
}
