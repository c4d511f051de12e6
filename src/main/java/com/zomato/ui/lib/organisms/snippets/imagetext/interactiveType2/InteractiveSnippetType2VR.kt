/*
 * Builds and updates list rows for interactive type 2 snippet data. createViewHolder makes one
 * InteractiveSnippetType2 view per row, passes it the renderer's optional listener and wraps it in
 * a DataViewHolder. bindPayloads handles partial updates. After the base handling runs, an
 * API-failure payload hides the row's Lottie animation, shows its static right image again and
 * clears the animation-completed flag on the data the view holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.view.View
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.ApiCallFailurePayloadInInteractiveSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InteractiveSnippetType2VR(
    val listener: InteractiveSnippetType2.Interaction? = null,
    viewType: Int = 1,
) : SnippetRenderer<InteractiveSnippetDataType2>(InteractiveSnippetDataType2::class.java, viewType) {
    /**
     * The width fills the parent and the height wraps the content, so each row spans the list at
     * whatever height the snippet lays out.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType2> {
        val interactiveSnippetType2 =
            InteractiveSnippetType2(parent.context, interaction = listener)
        interactiveSnippetType2.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(interactiveSnippetType2, interactiveSnippetType2)
    }

    override fun bindPayloads(
        item: InteractiveSnippetDataType2,
        holder: DataViewHolder<InteractiveSnippetDataType2>?,
        payloads: MutableList<Any>,
    ) {
        // The base payload handling runs first, so the failure reset below is applied last.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            // Only failure payloads are handled here and other payloads are left to the base call.
            // If several failure payloads arrive, each one applies the same reset again.
            if (it is ApiCallFailurePayloadInInteractiveSnippet) {
                (holder?.itemView as? InteractiveSnippetType2)?.apply {
                    rightLottieView.visibility = View.GONE
                    rightImageView.visibility = View.VISIBLE
                    when (val snippetData = snippetData) {
                        is InteractiveSnippetDataType2 -> {
                            snippetData.isAnimationCompleted = false
                        }
                    }
                }
            }
        }
    }

}
