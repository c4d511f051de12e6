/*
 * Renders V3ImageTextSnippetDataType74 items as ZV3ImageTextSnippetType74 views, with a default
 * spanCount of 2. bindPayloads first runs the base handling. Then, for each RefreshPayload in the
 * list, it hides the top tag, clears the edit-title flag in the view's current bottom container
 * data, and resets the right bottom button to the default title.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.RefreshPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.ZV3ImageTextSnippetType74

class V3ImageTextType74Renderer(
    private val interaction: ZV3ImageTextSnippetType74.Interaction,
    spanCount: Int = 2
) : SnippetRenderer<V3ImageTextSnippetDataType74>(V3ImageTextSnippetDataType74::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType74> {
        return ZV3ImageTextSnippetType74(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }

    override fun bindPayloads(item: V3ImageTextSnippetDataType74, holder: DataViewHolder<V3ImageTextSnippetDataType74>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        (holder as? DataViewHolder<*>)?.apply {
            (itemView as? ZV3ImageTextSnippetType74)?.apply {
                payloads.filterIsInstance(RefreshPayload::class.java).forEach {
                    it::class.java
                    val rightButton = bottomContainerRightButton
                    val item = topTag

                    item?.visibility = View.GONE
                    currentData?.bottomContainerData?.shouldShowEditTitle = false
                    rightButton?.text = currentData?.bottomContainerData?.defaultButtonTitle
                }
            }
        }
    }
}
