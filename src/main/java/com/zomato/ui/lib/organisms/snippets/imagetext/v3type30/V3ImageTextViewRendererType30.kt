/*
 * Builds view holders for V3ImageTextSnippetDataType30 rows, registered under dataType, which
 * defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType30(
    private val interaction: ZV3ImageTextSnippetType30.Interaction? = null,
    dataType: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType30>(V3ImageTextSnippetDataType30::class.java, dataType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType30> {
        // Each new ZV3ImageTextSnippetType30 gets this renderer's interaction, which may be null,
        // before it is wrapped; the same view is passed as both DataViewHolder arguments.
        with(
            ZV3ImageTextSnippetType30(parent.context).apply {
                interaction = this@V3ImageTextViewRendererType30.interaction
            }
        ) {
            return DataViewHolder(this, this)
        }
    }
}
