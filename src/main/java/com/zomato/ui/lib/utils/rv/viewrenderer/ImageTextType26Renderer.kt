/*
 * Creates ZImageTextSnippetType26 rows that hold a dish stepper and applies two partial updates
 * without a full rebind: a quantity payload copies the quantity from the view's current data into
 * the stepper, and a max-count payload changes the stepper's limit.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.MaxCountPayload
import com.zomato.ui.atomiclib.data.interfaces.QuantityPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ZImageTextSnippetType26

class ImageTextType26Renderer(
    val interaction: ZImageTextSnippetType26.InteractionListener,
    spanCount: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType26> {
        val v = ZImageTextSnippetType26(
            parent.context,
            interactionListener = interaction
        )

        return DataViewHolder(v, v)
    }

    override fun bindPayloads(
        item: ImageTextSnippetDataType26,
        holder: DataViewHolder<ImageTextSnippetDataType26>?,
        payloads: MutableList<Any>
    ) {
        // The base class handles its payloads first; the loop below then reacts only to the two
        // stepper payloads and ignores the rest.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is QuantityPayload -> {
                    (holder?.itemView as? ZImageTextSnippetType26)?.run {
                        // The count is read from the view's bound data, not from the payload;
                        // missing data or a null quantity shows 0.
                        dishStepper?.count = data?.quantity ?: 0
                        // Keeps the stepper data in step with the quantity so a later full bind
                        // shows the same count; unlike the line above, a null quantity stays null
                        // here rather than becoming 0.
                        data?.stepperData?.count = data?.quantity
                    }
                }
                is MaxCountPayload -> {
                    (holder?.itemView as? ZImageTextSnippetType26)?.run {
                        // Only the limit changes; the stepper's current count is left as it is.
                        dishStepper?.maxCount = payload.maxCount
                    }
                }
            }
        }
    }
}
