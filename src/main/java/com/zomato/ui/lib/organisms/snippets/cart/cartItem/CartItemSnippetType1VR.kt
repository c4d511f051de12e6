/*
 * Creates CartItemSnippetType1 views for CartItemSnippetDataType1 items in a recycler list, each
 * wired to this renderer's interaction. A CartOrderItemStepperPayload updates only the stepper
 * count and the second and third subtitles of an already bound snippet.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CartItemSnippetType1VR(
    val interaction: CartItemSnippetType1.CartItemInteraction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<CartItemSnippetDataType1>(
    CartItemSnippetDataType1::class.java, columnSpan,
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CartItemSnippetDataType1> {
        val type1 = CartItemSnippetType1(parent.context, interaction = interaction)
        // The same snippet is passed as both arguments, so the holder's itemView is the snippet
        // that bindPayloads later casts back to CartItemSnippetType1.
        return DataViewHolder(type1, type1)
    }

    override fun bindPayloads(
        data: CartItemSnippetDataType1,
        holder: DataViewHolder<CartItemSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        // Only stepper payloads are handled here; any other payload is left to the superclass.
        super.bindPayloads(data, holder, payloads)
        for (payload in payloads) {
            if (payload is CartOrderItemStepperPayload) {
                val snippet1 = (holder as? DataViewHolder<*>)?.itemView as? CartItemSnippetType1
                snippet1?.apply {
                    // A null quantity leaves the current count unchanged.
                    payload.quantity
                        ?.let { stepper?.setCount(it.toInt()) }

                    payload.subtitle2?.let {
                        // Same text as the truncated subtitle: rebind so truncation is kept
                        if (currentData?.subtitle2TruncatedText?.contentEquals(it) != true) {
                            subtitle2?.setText(it)
                            return@let
                        }
                        setupSubtitle2()
                    }

                    // A null subtitle3 keeps the existing text.
                    payload.subtitle3
                        ?.let { subtitle3?.setText(it) }
                }
            }
        }
    }
}
