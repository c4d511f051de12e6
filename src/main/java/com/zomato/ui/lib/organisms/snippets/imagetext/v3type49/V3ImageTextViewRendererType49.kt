/*
 * Renders V3ImageTextSnippetDataType49 items in a RecyclerView, each view holder wrapping a new
 * ZV3ImageTextSnippetType49 that gets this renderer's interaction listener and is sized from a
 * dimension resource and the column span. On partial updates, base payload handling runs first,
 * then each TogglePayload changes only the top-right lottie's state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

/**
 * Both parameters are optional: without a listener the snippets get a null interaction, and
 * columnSpan defaults to one.
 */
class V3ImageTextViewRendererType49(
    private val interactionListener: ImageTextInteractionListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType49>(V3ImageTextSnippetDataType49::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType49> {
        val context = parent.context
        val v3ImageTextSnippetType49 = ZV3ImageTextSnippetType49(context, interaction = interactionListener)
        ViewLayoutUtils.applyWidthRatio(
            v3ImageTextSnippetType49,
            R.dimen.items_per_screen_v3_image_text_type_49,
            columnSpan
        )

        return DataViewHolder(v3ImageTextSnippetType49, v3ImageTextSnippetType49)
    }

    override fun bindPayloads(
        data: V3ImageTextSnippetDataType49,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType49>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, viewHolder, payloads)
        // If the holder is null or its view is another type, no payload is handled here; payloads
        // other than TogglePayload are ignored.
        val zV3ImageTextSnippetType49 = viewHolder?.itemView as? ZV3ImageTextSnippetType49
        zV3ImageTextSnippetType49?.let { it ->
            // Toggle payloads only update the lottie state instead of rebinding the snippet
            payloads.forEach { payload ->
                when (payload) {
                    is TogglePayload -> {
                        // Uses the view's own bound data rather than the data parameter, and does
                        // nothing if the snippet has no data yet.
                        it.snippetData?.let { data ->
                            ToggleButtonHelper.toggleAnimationState(data, it.topRightLottie, payload.state)
                        }
                    }
                }
            }
        }
    }
}
