/*
 * Shows ItemSelectionV2Data rows in a ChatItemSelectionStepperHolder and lets the adapter update
 * only the stepper count through a CountPayload. The snippet is handed to DataViewHolder as both
 * the view and the data view. Because of that, bindPayloads can cast itemView back to the holder.
 * After the base payload handling, each CountPayload is applied in list order, so if one update
 * carries counts 2 and then 5, the stepper ends at 5.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSelectionStepperHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ItemSelectionV2VR(
    val interaction: ChatItemSelectionStepperHolder.ItemSelectionV2Interaction? = null
) : SnippetRenderer<ItemSelectionV2Data>(ItemSelectionV2Data::class.java) {

    // Partial update payload carrying a new stepper count.
    abstract class ItemSelectionPayload private constructor() {
        class CountPayload(val count: Int) : ItemSelectionPayload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ItemSelectionV2Data> {
        val snippet = ChatItemSelectionStepperHolder(parent.context, interaction)
        return DataViewHolder<ItemSelectionV2Data>(snippet, snippet)
    }

    override fun bindPayloads(
        item: ItemSelectionV2Data,
        viewHolder: DataViewHolder<ItemSelectionV2Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, viewHolder, payloads)
        payloads.forEach { itemPayload ->
            when (itemPayload) {
                is ItemSelectionPayload.CountPayload -> {
                    // If the cast fails or the holder has no stepper view, the count is skipped
                    // without error.
                    val holder = viewHolder?.itemView as? ChatItemSelectionStepperHolder
                    if (holder != null) {
                        val count = itemPayload.count
                        val stepper = holder.stepperView
                        stepper?.count = count
                    }
                }
            }
        }
    }
}
