/*
 * Maps an item index in the holder's adapter to a spacing in pixels, chosen by type and by the
 * item's data class. As a Function1, it can be passed wherever an (Int) -> Int is expected.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4

class SpacingCalculator(private val holder: HorizontalOverlayViewHolder, private val type: Int) : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        return when (type) {
            // For type 0, only VideoSnippetDataType4 items get the macro spacing.
            0 -> {
                if (getListItemOrNull(index, holder.adapter.items) is VideoSnippetDataType4)
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                else
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            // Type 1 checks V2ImageTextSnippetDataType19 before VideoSnippetDataType4.
            // ViewUtils2.dimenToPixels converts those two sizes.
            1 -> {
                val temp = getListItemOrNull(index, holder.adapter.items)
                when (temp) {
                    is V2ImageTextSnippetDataType19 -> ViewUtils2.dimenToPixels(R.dimen.dimen_16, holder.itemView.context)
                    is VideoSnippetDataType4 -> ViewUtils2.dimenToPixels(R.dimen.size_24, holder.itemView.context)
                    else -> {
                        holder.itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }
                }
            }
            else -> {
                // Any other type value gives dimen_16 only to V2ImageTextSnippetDataType19. When
                // getListItemOrNull yields null, no is-check matches, so each branch falls back to
                // base spacing.
                if (getListItemOrNull(
                    index,
                    holder.adapter.items
                ) is V2ImageTextSnippetDataType19)
                    ViewUtils2.dimenToPixels(R.dimen.dimen_16, holder.itemView.context)
                else
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        }
    }
}
