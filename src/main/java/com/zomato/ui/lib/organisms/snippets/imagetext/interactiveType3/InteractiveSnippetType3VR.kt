/*
 * Renders InteractiveSnippetDataType3 items in a RecyclerView grid by building one
 * InteractiveSnippetType3 view per holder and handing it the renderer's interaction listener.
 * bindPayloads applies partial updates to an already bound view, going through the payload list in
 * order: a stepper payload rewrites the title and stepper colours, and a ShimmerPayload toggles
 * shimmer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.ShimmerPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class InteractiveSnippetType3VR(
    val interactionListener: InteractiveSnippetType3.InteractionListener? = null,
    spanCount: Int = 1,
) : GridRenderer<InteractiveSnippetDataType3>(
    InteractiveSnippetDataType3::class.java,
    spanCount,
) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<InteractiveSnippetDataType3> {
        val snippetType3 = InteractiveSnippetType3(
            ctx = parent.context,
            interaction = interactionListener,
        ).apply {
            // The view is full width and content height, so it fills its grid cell across and
            // grows with its contents.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The snippet view is passed as all three WindowAwareViewHolder arguments.
        return WindowAwareViewHolder(snippetType3, snippetType3, snippetType3)
    }

    override fun bindPayloads(
        item: InteractiveSnippetDataType3,
        holder: AbstractDataViewHolder<InteractiveSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, so the per-payload changes below are applied on top of it.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is UpdateInteractiveSnippetStepperWithSuffixTextPayload) {
                (holder?.itemView as? InteractiveSnippetType3)?.apply {
                    payload.run {
                        // For count 2 and suffix "items", the title reads "2 items". A null title
                        // view skips only this text, and the colours still update.
                        titleText?.text = "$count $suffixText"
                        updateStepperColors(count)
                    }
                }
            } else if (payload is ShimmerPayload) {
                (holder?.itemView as? InteractiveSnippetType3)?.setShimmerVisible(payload.show)
            }
        }
    }
}
