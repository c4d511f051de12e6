/*
 * Renders type-18 image-text snippets in a grid. The renderer builds one ZV4ImageTextSnippetType18
 * per holder, passing it the optional interaction listener, and handles partial updates by payload
 * type. Shimmer payloads toggle loading placeholders on the view and its text container. Button
 * payloads reset the view's button to its default before rebinding it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ShimmerPayload
import com.zomato.ui.atomiclib.data.interfaces.ButtonUpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * spanCount defaults to 1 and is passed to GridRenderer together with the data class this renderer
 * binds.
 */
class V4ImageTextViewRendererType18(
    val actionListener: ImageTextInteraction? = null,
    spanCount: Int = 1
) : GridRenderer<V4ImageTextSnippetDataType18>(V4ImageTextSnippetDataType18::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V4ImageTextSnippetDataType18> {
        val context = parent.context
        val view = ZV4ImageTextSnippetType18(context, null, 0, this.actionListener)
        // The same snippet view is passed in all three roles of WindowAwareViewHolder.
        return WindowAwareViewHolder(view, view, view)
    }

    override fun bindPayloads(
        data: V4ImageTextSnippetDataType18,
        holder: AbstractDataViewHolder<V4ImageTextSnippetDataType18>?,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder
        // The superclass binding runs first. Then each payload is handled in list order, and
        // payloads of any other type are ignored here.
        super.bindPayloads(data, viewHolder, payloads)
        for (payload in payloads) {
            if (payload is ShimmerPayload) {
                // The safe cast gives null for any other view type, so the payload is skipped
                // without error.
                val snippetView = viewHolder?.itemView as? ZV4ImageTextSnippetType18
                if (snippetView != null) {
                    val show = payload.show
                    ZV4ImageTextSnippetType18.toggleShimmers(snippetView, show)
                    // The same show flag is applied to the root view and separately to
                    // textContentContainer.
                    ZV4ImageTextSnippetType18.toggleShimmers(snippetView.textContentContainer, show)
                }
            } else if (payload is ButtonUpdatePayload) {
                val snippetView = viewHolder?.itemView as? ZV4ImageTextSnippetType18
                if (snippetView != null) {
                    // Restore the default button before refreshing the view
                    val currentData = snippetView.snippetData
                    // With no bound data, only setButtonData runs.
                    if (currentData != null) {
                        currentData.button = currentData.defaultButton
                    }
                    snippetView.setButtonData()
                }
            }
        }
    }

}
