/*
 * Connects the type-31 image-text snippet to the recycler renderer system: it handles
 * V3ImageTextSnippetDataType31 items and builds one ZV3ImageTextSnippetType31 view for each new
 * holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * spanCount goes to SnippetRenderer unchanged. Every view built here shares this one listener.
 */
class V3ImageTextViewRendererType31(
    val interaction: ZV3ImageTextSnippetType31.ZV3ImageTextSnippetType31Listener? = null,
    spanCount: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType31>(V3ImageTextSnippetDataType31::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType31> {
        val view =
            ZV3ImageTextSnippetType31(
                context = parent.context,
                interaction = interaction,
            ).apply { layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
        // The view is passed twice because it is both the item view and the DataBindable that
        // receives setData.
        return DataViewHolder(view, view)
    }
}
