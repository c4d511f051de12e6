/*
 * Builds grid cells for V4ImageTextSnippetDataType5 items and wraps each ZV4ImageTextSnippetType5
 * in a WindowAwareViewHolder. On a full bind, GridRenderer binds first and then the cell's layout
 * size is overridden from the data. On partial updates, toggle, sound and complete-visibility
 * payloads are forwarded to the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5

/**
 * A RecyclerView Item Renderer for Image text V4 type 5 snippet
 */
class ImageTextV4Type5ViewRenderer(
    private val interaction: ZV4ImageTextSnippetType5.SnippetInteraction,
    columnSpan: Int = 1
) : GridRenderer<V4ImageTextSnippetDataType5>(V4ImageTextSnippetDataType5::class.java, columnSpan = columnSpan) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V4ImageTextSnippetDataType5> {
        val type4Snippet = ZV4ImageTextSnippetType5(parent.context, interaction = interaction)
        // The ratio from the dimension resource and columnSpan gives the starting width. bind may
        // later replace it with an explicit size taken from the data.
        ViewLayoutUtils.applyWidthRatio(type4Snippet, R.dimen.items_per_screen_image_text_v4_type_4, columnSpan)
        // The snippet is passed for all three constructor arguments.
        return WindowAwareViewHolder(type4Snippet, type4Snippet, type4Snippet)
    }

    override fun bindPayloads(item: V4ImageTextSnippetDataType5, holder: AbstractDataViewHolder<V4ImageTextSnippetDataType5>?, payloads: MutableList<Any>) {
        super.bindPayloads(
            item,
            holder,
            payloads
        )

        // A null holder or an item view of another type skips every payload. Payloads that are not
        // TogglePayload, SoundChangedPayload or CompletelyVisiblePayload are ignored here.
        payloads.forEach { payload ->
            holder?.itemView?.let {
                (it as? ZV4ImageTextSnippetType5)?.let { view ->
                    if (payload is TogglePayload) {
                        view.updateToggleButtonState(payload)
                    } else if (payload is SoundChangedPayload) {
                        view.setSoundState(payload.isSoundEnabled)
                    } else if (payload is CompletelyVisiblePayload) {
                        (holder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(payload)
                    }
                }
            }
        }
    }

    override fun bind(item: V4ImageTextSnippetDataType5, holder: AbstractDataViewHolder<V4ImageTextSnippetDataType5>?) {
        super.bind(item, holder)
        // This runs after super.bind, so the size set here is the last one applied during this
        // bind.
        applyLayoutSize(item, holder)
    }

    /**
     * Calculates and applies the height and width of the view
     * according to some properties of the data object
     */
    private fun applyLayoutSize(
        dataObject: V4ImageTextSnippetDataType5,
        holder: AbstractDataViewHolder<V4ImageTextSnippetDataType5>?
    ) {
        val height = dataObject.height
        // A missing availableWidth counts as 0, and a 0 width skips resizing.
        val width = dataObject.availableWidth ?: 0
        // Both values must be non-zero. For example, height 300 with a null availableWidth leaves
        // the params unchanged. Negative values such as MATCH_PARENT (-1) pass this check and are
        // applied.
        if (height != 0 && width != 0) {
            holder?.itemView?.apply {
                // layoutParams is assigned back rather than only changed in place, so the view
                // requests a new layout with the new size.
                layoutParams = layoutParams?.apply {
                    this.height = height
                    this.width = width
                }
            }
        }
    }
}
