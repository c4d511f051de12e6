package com.zomato.ui.lib.organisms.snippets.image.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds ImageSnippetType1 rows for a RecyclerView; the image snippet has no callbacks, so the
 * renderer takes no listener.
 */
class ImageSnippetType1VR : SnippetRenderer<ImageSnippetDataType1>(ImageSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageSnippetDataType1> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return ImageSnippetType1(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
