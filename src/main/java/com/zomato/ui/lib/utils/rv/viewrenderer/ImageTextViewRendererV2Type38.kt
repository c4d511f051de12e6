/*
 * Renders ZV2ImageTextSnippetType38 rows at full parent width and reflects selection changes
 * through payloads. bindPayloads reads each ToggleSelectionPayload and stores the result in the
 * item's isSelected flag. It then shows or hides the view's tick icon and overlay tint together,
 * so the item data and the drawn state match.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ZV2ImageTextSnippetType38

class ImageTextViewRendererV2Type38(
    val actionListener: ZV2ImageTextSnippetType38.ItemClickListener? = null,
    spanCount: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType38>(V2ImageTextSnippetDataType38::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType38> {
        val snippetType: ZV2ImageTextSnippetType38 = ZV2ImageTextSnippetType38(parent.context,
            itemClickListener = actionListener).also {
            // Match-parent width with wrap-content height makes each row fill the list width,
            // instead of being sized by a width ratio.
            it.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippetType, snippetType)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType38,
        holder: DataViewHolder<V2ImageTextSnippetDataType38>?,
        payloads: MutableList<Any>
    ) {
        // Base handling runs first, and payloads of other types are ignored below.
        super.bindPayloads(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is ToggleSelectionPayload -> {
                    // Only an explicit true selects the row. False or null takes the else branch
                    // and deselects it.
                    if ((payload.selected == true)) {
                        // The item flag is set even when the holder is null or its view has
                        // another type, so the data still records the change.
                        item.isSelected = true
                        (holder?.itemView as? ZV2ImageTextSnippetType38)?.run {
                            this.tickIcon.visibility = View.VISIBLE
                            this.overlayTintView.visibility = View.VISIBLE
                        }
                    } else {
                        // GONE removes the tick and tint from layout. With payloads true then
                        // false, the last one leaves the row deselected.
                        item.isSelected = false
                        (holder?.itemView as? ZV2ImageTextSnippetType38)?.run {
                            this.tickIcon.visibility = View.GONE
                            this.overlayTintView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
