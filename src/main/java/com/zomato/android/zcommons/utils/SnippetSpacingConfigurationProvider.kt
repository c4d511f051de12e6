/*
 * Configures RecyclerView spacing for snippet lists by passing a fixed set of spacing functions,
 * all built on one UniversalAdapter, to BaseSpacingConfigurationProvider. The companion's
 * applyBottomSpacing fills in bottom spacing on BottomPaddingData items. When the following item
 * is still unresolved, it resolves that item first and copies its result back, so a run of
 * consecutive unresolved items ends up with the value computed for the last item in the run.
 */
package com.zomato.android.zcommons.utils

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingPairResolver
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BottomPaddingData

/**
 * Takes all of its behaviour from the arguments it gives the base class and overrides nothing;
 * spacingBetweenSnippets defaults to the snippets_between_spacing dimension in pixels, and every
 * function reads the same adapter.
 */
class SnippetSpacingConfigurationProvider : BaseSpacingConfigurationProvider {
    /**
     * Constructor to provide common default spacing helpers for snippet Rvs.
     */
    @Suppress("LongParameterList")
    constructor(
        spacingBetweenSnippets: Int = ResourceUtils.getDimensionPixelOffset(
            R.dimen.snippets_between_spacing
        ),
        adapter: UniversalAdapter,
    ) : super(
        AdapterSpacingFunction(adapter, 2),
        AdapterSpacingFunction(adapter, 3),
        AdapterSpacingFunction(adapter, 4),
        AdapterSpacingFunction(adapter, 5),
        RecyclerSpacingFunction(adapter, spacingBetweenSnippets, 10) as (Int) -> Int,
        RecyclerSpacingFunction(adapter, spacingBetweenSnippets, 11) as (Int) -> Int,
        null,
        CartLambdaDispatcher(23) as (RecyclerView.ViewHolder) -> Boolean,
        BottomSpacingLambda(adapter),
        SpacingPairResolver(adapter, 2) as (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>,
        null,
        CartLambdaDispatcher(24) as (RecyclerView.ViewHolder) -> Int?
    )

    companion object {
        /**
         * Sets the bottom spacing of the item at [index]. If the next item is a [BottomPaddingData]
         * whose bottom padding is not set yet, that item is resolved first and its values are copied
         * to the item at [index]. Otherwise the spacing is computed with [bottomSpacing].
         */
        @JvmStatic
        fun applyBottomSpacing(
            adapter: UniversalAdapter,
            index: Int,
            itemCount: Int,
            bottomSpacing : (Int) -> Int
        ) {
            val nextItemIndex = index + 1
            val nextItem: UniversalRvData? = adapter.getItem(nextItemIndex)
            val nextItemData = nextItem as? BottomPaddingData
            var nextItemBottomSpacing: Int?

            if (nextItemData != null && !(nextItemData.isBottomPaddingInit) && index < itemCount) {
                // The recursion runs ahead until it reaches an item whose next item is not an
                // unresolved BottomPaddingData, and that item computes its own spacing; the
                // results are then copied back one item at a time. E.g. with unresolved items at
                // 0, 1 and 2 and a plain item at 3, a call for 0 computes bottomSpacing(2), say
                // 16, for item 2 and then copies 16 to items 1 and 0.
                nextItemData.let {
                    applyBottomSpacing(adapter, nextItemIndex, itemCount, bottomSpacing)
                    // If the item at index is not a BottomPaddingData it is left unchanged,
                    // although the next item has still been resolved.
                    adapter.getItem(index)?.let {
                        (it as? BottomPaddingData)?.apply {
                            val reqItem = adapter.getItem(nextItemIndex) as? BottomPaddingData
                            reqItem?.let {
                                this.bottomSpacing = reqItem.bottomSpacing
                                isBottomPaddingInit = reqItem.isBottomPaddingInit
                            }

                        }
                    }
                }
            } else {
                // Also reached when the next item is already resolved or index is not below
                // itemCount; the item at index is marked resolved, so a later call for the item
                // before it computes its own spacing instead of recursing into this one.
                nextItemBottomSpacing = bottomSpacing(index).toInt()

                val nextItem = adapter.getItem(index)
                val nextItemData = nextItem as? BottomPaddingData

                nextItemData?.let {
                    it.isBottomPaddingInit = true
                    it.bottomSpacing = nextItemBottomSpacing
                }
            }
        }
    }
}
