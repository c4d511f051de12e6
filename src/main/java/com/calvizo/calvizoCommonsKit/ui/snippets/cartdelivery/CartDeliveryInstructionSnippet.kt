/*
 * Renders CartDeliveryInstructionData snippets by building a CartDeliveryInstructionView wired to
 * the interaction passed in at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CartDeliveryInstructionSnippet(interaction: CartDeliveryInteraction) :
    BaseSnippetRenderer<CartDeliveryInstructionData, CartDeliveryInstructionView>(
        CartDeliveryInstructionData::class.java
    ) {
    /**
     * Kept as a property so every view this renderer creates shares the same interaction.
     */
    val interaction = interaction

    /**
     * Each new view spans the parent's full width and sizes its height to its content.
     */
    override fun createView(parent: ViewGroup): CartDeliveryInstructionView {
        return CartDeliveryInstructionView(context = parent.context, interaction = interaction)
            .apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
    }
}
