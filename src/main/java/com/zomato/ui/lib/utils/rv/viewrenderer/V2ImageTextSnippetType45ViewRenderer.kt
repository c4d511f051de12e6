/*
 * Builds holders for the v2 type 45 image-text snippet. The view gets the renderer's listener as
 * its interaction and a width from the type 45 per-screen dimension and columnSpan, then is passed
 * as both arguments of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45Listener

/**
 * The listener may be null and is passed to the view as it is.
 */
class V2ImageTextSnippetType45ViewRenderer(
    private val listener : V2ImageTextSnippetType45Listener?,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType45>(V2ImageTextSnippetDataType45::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType45> {
        val view = V2ImageTextSnippetType45(parent.context,interaction = listener).also {
            // Width is derived from items_per_screen_v2_image_text_type_45 and columnSpan, the
            // same way as the other width-ratio renderers.
            ViewLayoutUtils.applyWidthRatio(
                it,
                R.dimen.items_per_screen_v2_image_text_type_45,
                columnSpan
            )
        }
        return DataViewHolder(view, view)
    }
}
