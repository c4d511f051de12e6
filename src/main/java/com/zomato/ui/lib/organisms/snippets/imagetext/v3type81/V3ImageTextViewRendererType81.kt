/*
 * Renders type-81 image-text snippets in a RecyclerView. It builds a V3ImageTextSnippetType81View
 * wired to the given listener and wraps it in a DataViewHolder. On partial updates it applies each
 * payload straight to that view. A vote payload either replaces the view's data or refreshes only
 * its right button. A toggle payload animates the top-right Lottie view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType81(
    val interaction: V3ImageTextSnippetType81Listener,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType81>(V3ImageTextSnippetDataType81::class.java, columnSpan) {

    companion object {
        /**
         * Carries the id of the snippet a vote targets and its new data. Both default to null.
         */
        data class VoteTogglePayload(
            val id: String? = null,
            val snippetData: V3ImageTextSnippetDataType81? = null
        )
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType81> {
        val viewPulseAnimator = V3ImageTextSnippetType81View(
            parent.context,
            interactionListener = interaction
        )
        return DataViewHolder(viewPulseAnimator)
    }

    override fun bindPayloads(
        data: V3ImageTextSnippetDataType81,
        holder: DataViewHolder<V3ImageTextSnippetDataType81>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // The safe cast gives null for any other view type, so every payload branch below then
        // does nothing.
        val v = holder?.itemView as? V3ImageTextSnippetType81View
        // Payloads apply in list order after the base handling, so a later payload can overwrite
        // an earlier one.
        for (payload in payloads) {
            when (payload) {
                is VoteTogglePayload -> {
                    // Same snippet: replace its data; otherwise only refresh the right button
                    if (payload.id == v?.snippetData?.id) {
                        v?.setData(payload.snippetData)
                    } else
                        v?.rightButton?.setButtonData(v.snippetData?.rightButton)
                }

                is TogglePayload -> {
                    // Without snippet data nothing animates. The payload's state picks the
                    // animation through ToggleButtonHelper.
                    v?.snippetData?.let { dataType81 ->
                        ToggleButtonHelper.toggleAnimationState(dataType81, v.topRightLottieView, payload.state)
                    }
                }
            }
        }
    }
}
