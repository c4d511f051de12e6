/*
 * Renders ZV2ImageTextSnippetType22 rows for ZV2ImageTextSnippetDataType22 items, each sized by an
 * items-per-screen ratio. Apart from the base binding, bindPayloads handles partial updates. A
 * TogglePayload is written into the view's current data and onto its toggle button, so the two
 * agree without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.snippet.commons.R

class ImageTextViewRendererV2Type22(val actionListener: ZV2ImageTextSnippetType22.ZV2ImageTextSnippetType22Listener? = null, spanCount: Int = 1) :
        SnippetRenderer<ZV2ImageTextSnippetDataType22>(ZV2ImageTextSnippetDataType22::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType22> {
        val snippetType = ZV2ImageTextSnippetType22(parent.context, interactionListener = actionListener)

        // The ratio combines the items-per-screen dimension with the column span passed to the
        // base renderer.
        snippetType.applyWidthRatio(R.dimen.items_per_screen_image_text_v2_type_22, columnSpan)

        return SimpleViewHolder(snippetType, snippetType)
    }

    /**
     * The base payload handling runs first, and any payload type other than TogglePayload is left
     * to it. When the holder is null, or its item view is not a ZV2ImageTextSnippetType22, nothing
     * further happens.
     */
    override fun bindPayloads(item: ZV2ImageTextSnippetDataType22, holder: DataViewHolder<ZV2ImageTextSnippetDataType22>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        val viewHolder = holder as? DataViewHolder<*> ?: return
        val snippetView = viewHolder.itemView as? ZV2ImageTextSnippetType22

        if (snippetView != null) {
            payloads.forEach { payload ->
                when (payload) {
                    is TogglePayload -> {
                        // The data flag is updated as well as the button, so a later full bind
                        // shows the same state. Payloads apply in list order: with two toggles,
                        // false then true, the button ends selected.
                        snippetView.currentData?.rightToggleButton?.isSelected = payload.state
                        // When the data or its right button is missing, the toggle type passed
                        // here is an empty string.
                        ToggleButtonHelper.updateToggleState(
                            snippetView.toggleButton,
                            payload.state,
                            snippetView.currentData?.rightToggleButton?.toggleType ?: ""
                        )
                    }
                }
            }
        }
    }
}
