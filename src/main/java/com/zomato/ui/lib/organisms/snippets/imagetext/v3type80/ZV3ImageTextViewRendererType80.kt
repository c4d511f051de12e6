/*
 * Plugs ZV3ImageTextSnippetType80 into the snippet recycler framework. It creates one snippet per
 * view holder, passing the renderer's interaction listener along, and applies partial payload
 * updates without a full rebind. Stepper count changes arrive as TextWithCount or StyledText, and
 * loader changes arrive as LoadingStatePayload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.StyledText
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextWithCount

class ZV3ImageTextViewRendererType80 @JvmOverloads constructor(
    val interaction: V3ImageTextSnippetType80Listener? = null,
    spanWidth: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetDataType80>(
    ZV3ImageTextSnippetDataType80::class.java,
    spanWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType80> {
        val view = ZV3ImageTextSnippetType80(parent.context, interaction = interaction)
        // The snippet, which is itself DataBindable, is passed as both arguments.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ZV3ImageTextSnippetDataType80,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType80>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, then each payload is applied in order. A holder whose
        // itemView is not this snippet type is skipped, because the as? cast yields null.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is TextWithCount -> {
                    val snippet: ZV3ImageTextSnippetType80? = holder?.itemView as? ZV3ImageTextSnippetType80
                    snippet?.updateStepperCount(payload.count, payload.text)
                }
                is StyledText -> {
                    val snippet: ZV3ImageTextSnippetType80? = holder?.itemView as? ZV3ImageTextSnippetType80
                    // StyledText reuses its position field as the stepper count.
                    snippet?.updateStepperCount(payload.position, payload.text)
                }
                is LoadingStatePayload -> {
                    val shouldShowLoader = payload.shouldShowLoader
                    val snippet: ZV3ImageTextSnippetType80? = holder?.itemView as? ZV3ImageTextSnippetType80
                    snippet?.run {
                        // The flag is stored on the bound data before the view is updated, so
                        // curData matches the loader state shown.
                        curData?.isLoading = shouldShowLoader
                        snippet.setRightButtonLoading(shouldShowLoader)
                    }
                }
                else -> return@forEach
            }
        }
    }
}
