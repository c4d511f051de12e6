/*
 * Renders V2ImageTextSnippetDataType72 items in a grid and reacts to partial updates.
 * createViewHolder builds a ZV2ImageTextSnippetType72 with the shared interaction and returns it
 * inside an AttachmentRenderer. bindPayloads first lets the superclass handle the payloads, then
 * walks them against the snippet's current data, replaying a pending click action once permission
 * is granted and toggling the loader for loading-state payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.PermissionPayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72

class ImageTextType72Renderer(
    private val interaction: ZV2ImageTextSnippetType72.Interaction,
    columnSpan: Int = 1,
) : GridRenderer<V2ImageTextSnippetDataType72>(V2ImageTextSnippetDataType72::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2ImageTextSnippetDataType72> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType72(context, interaction = interaction)
        // Width comes from the per-screen item count dimension and the column span, the same way
        // as the other image-text renderers.
        ViewLayoutUtils.applyWidthRatio(
            snippet,
            R.dimen.items_per_screen_image_text_v2_type_72,
            columnSpan
        )
        return AttachmentRenderer<V2ImageTextSnippetDataType72>(snippet, 5)
    }

    override fun bindPayloads(item: V2ImageTextSnippetDataType72, holder: AbstractDataViewHolder<V2ImageTextSnippetDataType72>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // Does nothing when the holder is null or its itemView is not a ZV2ImageTextSnippetType72.
        val snippet = holder?.itemView as? ZV2ImageTextSnippetType72
        snippet?.let {
            // Payloads of other types are skipped, and a PermissionPayload whose hasPermission is
            // false also does nothing.
            payloads.forEach { payload ->
                when (payload) {
                    is PermissionPayload ->
                        if (payload.hasPermission) {
                            // The action comes from the interaction for the snippet's current data
                            // and is fired only when non-null, together with the data's id, which
                            // may itself be null.
                            val actionItemData = it.interaction?.getRequiredClickActionForV2Type72(it.data)
                            if (actionItemData != null) {
                                it.interaction?.triggerClickActionOnPermissionGrantedForV2Type72(actionItemData, it.data?.id)
                            }
                        }

                    is LoadingStatePayload -> {
                        it.data?.isLoading = payload.shouldShowLoader
                        // If the snippet has no data, the assignment above is skipped and this
                        // passes false, so the loader is hidden even when shouldShowLoader is
                        // true.
                        snippet.setLoadingState(it.data?.isLoading == true)
                    }
                }
            }
        }
    }
}
