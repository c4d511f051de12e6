/*
 * Connects V4ImageTextSnippetType12Data items to their view in a RecyclerView. renderOrder is
 * passed to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.FallbackMediaSourceFactory
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextViewRendererType12(
    renderOrder: Int = 1,
    fallbackMediaSourceFactory: FallbackMediaSourceFactory? = null
) : SnippetRenderer<V4ImageTextSnippetType12Data>(V4ImageTextSnippetType12Data::class.java, renderOrder) {

    /**
     * The same view serves as the item view and as its binder, since it implements DataBindable.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType12Data> {
        val vh = ZV4ImageTextType12SnippetVH(parent.context)
        return DataViewHolder(vh, vh)
    }

}
