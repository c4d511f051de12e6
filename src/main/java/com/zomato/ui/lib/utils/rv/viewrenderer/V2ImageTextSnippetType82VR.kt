/*
 * Renders V2ImageTextSnippetDataType82 as a ZV2ImageTextSnippetType82 view built with the
 * renderer's optional action listener. Only the data class is passed to the base renderer, and
 * this renderer sets no layout params or width ratio on the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82

class V2ImageTextSnippetType82VR(
    val interactionListener: ZV2ImageTextSnippetType82.ActionListener? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType82>(
    V2ImageTextSnippetDataType82::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType82> {
        // Each new view receives the same listener, which may be null.
        val zView = ZV2ImageTextSnippetType82(
            context = parent.context,
            listener = interactionListener)
        return DataViewHolder(zView, zView)
    }


}
