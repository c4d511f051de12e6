/*
 * Renders V3ImageTextSnippetDataType24 items in a RecyclerView. Each holder gets a new
 * ZV3ImageTextSnippetType24 that is handed this renderer's interaction. Partial updates carrying a
 * TogglePayload skip a full rebind and only animate the top-right lottie of the snippet whose
 * toggle matches. ToggleButtonHelper drives that animation from the payload's state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType24 @JvmOverloads constructor(
    val interaction: V3ImageTextSnippetInteraction? = null,
    itemCount: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType24>(V3ImageTextSnippetDataType24::class.java, itemCount) {

    override fun bindPayloads(
        data: V3ImageTextSnippetDataType24,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType24>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, viewHolder, payloads)
        // Every payload is examined, so several toggles in one update are applied in order.
        // Payloads that are not TogglePayload only get the base handling above.
        for (payload in payloads) {
            if (payload is TogglePayload) {
                val snippet = viewHolder?.itemView as? ZV3ImageTextSnippetType24
                // The id is compared against the view's own snippetData, set by setData, not
                // against the data argument. A payload for another toggle, or a holder whose view
                // is not this snippet type, is ignored.
                if (snippet != null && snippet.snippetData?.rightToggleButton?.id == payload.id)
                    snippet.snippetData?.let {
                        ToggleButtonHelper.toggleAnimationState(it, snippet.topRightLottie, payload.state)
                    }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType24> {
        val snippet = ZV3ImageTextSnippetType24(parent.context, interaction = interaction)
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return DataViewHolder(snippet, snippet)
    }
}
