/*
 * Renders V2RestaurantCardDataType4 items as ZV2RestaurantCardType4 cards, reusing a ready card
 * from RestaurantCardRegistry when pooling is on. It also applies partial updates to the card's
 * first trailing block. A payload that is itself a V2RestaurantCardDataType4 carries new trailing
 * blocks, of which only the visible ones count. The first visible block is compared with the
 * card's selectedTrailingBlockData to decide what to rebind. The card's displayMode chooses
 * between rebinding single texts in place and resetting the whole block, and
 * selectedTrailingBlockData is updated after either path so the next payload compares against it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.RestaurantCardRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4

class V2RestaurantCardType4ViewRenderer(
    private val interaction: ZV2RestaurantCardType4.ZV2RestaurantCardType4ActionListener,
    private val usePool: Boolean? = false
) : SnippetRenderer<V2RestaurantCardDataType4>(V2RestaurantCardDataType4::class.java) {

    /**
     * usePool is nullable, and null counts as off, the same as false.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2RestaurantCardDataType4> {
        // Takes a ready card from the registry when pooling is on, else creates a new one
        val type4Snippet = if (usePool == true) {
            RestaurantCardRegistry.getIfAvailable() ?: ZV2RestaurantCardType4(
                parent.context,
                interaction = interaction
            )
        } else {
            ZV2RestaurantCardType4(parent.context, interaction = interaction)
        }

        // The listener is set on every path, so a card taken from the registry also gets this
        // renderer's interaction.
        type4Snippet.interaction = interaction
        // Full width and content height replace whatever params the card had before, including
        // those of a pooled card.
        type4Snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return DataViewHolder(type4Snippet, type4Snippet)
    }

    override fun bindPayloads(
        item: V2RestaurantCardDataType4,
        holder: DataViewHolder<V2RestaurantCardDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(
            item,
            holder,
            payloads
        )

        payloads.forEach { payload ->
            holder?.itemView?.let {
                (it as? ZV2RestaurantCardType4)?.let { view ->
                    if (payload is V2RestaurantCardDataType4) {
                        // When trailingBlocks is null, the payload is skipped and
                        // selectedTrailingBlockData is left as it was.
                        payload.trailingBlocks?.let { trailingBlocks ->
                            val visibleBlocks = trailingBlocks.filter { it.isVisible }

                            when {
                                // Mode 0 keeps the existing block views and rebinds only the texts
                                // that changed. Any other mode replaces the block's data as a
                                // whole.
                                view.displayMode == 0 -> {
                                    val trailingBlock = view.trailingBlock1
                                    // measuredWidth comes from the last measure pass, so it is 0
                                    // if the block has not been measured yet.
                                    val width = trailingBlock.measuredWidth

                                    // This is a lambda, so the screen width is read only when
                                    // bindTrailingText calls it.
                                    val mediaHeaderProvider = {
                                        view.resources.displayMetrics.widthPixels
                                    }
                                    // The slide-out blocks come from the payload, not from item.
                                    val mediaHeaderList = payload.slideOutBlocks

                                    // Only the texts that changed are rebound
                                    if (view.selectedTrailingBlockData?.title?.text != visibleBlocks.getOrNull(0)?.title?.text) {
                                        // Title and suffix rebind together when the title text
                                        // differs. If the selected title is "A" and the first
                                        // visible block's is "B", both rebind. If no block is
                                        // visible and none was selected, both sides are null and
                                        // nothing rebinds.
                                        val trailingTitleView =
                                            trailingBlock.findViewById<View>(R.id.title)
                                        view.bindTrailingText(
                                            trailingTitleView,
                                            width,
                                            mediaHeaderList,
                                            mediaHeaderProvider
                                        )
                                        val trailingTitleSuffixView =
                                            trailingBlock.findViewById<View>(R.id.title_suffix)
                                        view.bindTrailingText(
                                            trailingTitleSuffixView,
                                            width,
                                            mediaHeaderList,
                                            mediaHeaderProvider
                                        )
                                    }

                                    // The subtitle is checked separately, so a change to the
                                    // subtitle alone rebinds only subTitle1.
                                    if (view.selectedTrailingBlockData?.subtitle1?.text != visibleBlocks.getOrNull(
                                            0
                                        )?.subtitle1?.text
                                    ) {
                                        val subTitle1TrailingView =
                                            trailingBlock.findViewById<View>(R.id.subTitle1)
                                        view.bindTrailingText(
                                            subTitle1TrailingView,
                                            width,
                                            mediaHeaderList,
                                            mediaHeaderProvider
                                        )
                                    }
                                }

                                else -> {
                                    view.trailingBlock1.apply {
                                        // setData receives null when no block is visible.
                                        setData(visibleBlocks.getOrNull(0))
                                    }

                                    // Click listeners are attached again to match the block data
                                    // just set.
                                    view.setTrailingBlockClickListeners(view.trailingBlock1, visibleBlocks.getOrNull(0))
                                }
                            }

                            // This is recorded after both branches so the next payload's text
                            // checks compare against this block. It is null when no block is
                            // visible.
                            view.selectedTrailingBlockData = visibleBlocks.getOrNull(0)
                        }
                    }
                }
            }
        }
    }
}
