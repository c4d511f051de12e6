/*
 * Lets a recycler list build views for type-36 data, and each new holder wraps a freshly created
 * ZV3ImageTextSnippetType36.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType36(
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType36>(
    V3ImageTextSnippetDataType36::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType36> {
        val view = ZV3ImageTextSnippetType36(parent.context)
        // The view is passed as both arguments because it is the layout itself and also implements
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
