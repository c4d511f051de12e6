/*
 * Configures RecyclerView spacing for single filter items by passing
 * BaseSpacingConfigurationProvider spacing functions that share one adapter and one vSpacing, plus
 * a ViewHolder filter; the base class does the actual spacing work.
 */
package com.zomato.android.zcommons.v2_filters.decorations

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

/**
 * vSpacing defaults to the sushi_spacing_base dimension, resolved in pixels when the instance is
 * built. The unnamed arguments after betweenSpacing fill the base constructor's next parameters in
 * declaration order, so reordering them changes which spacing each function supplies.
 */
class FilterItemSpacingProvider(
    vSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
) : BaseSpacingConfigurationProvider(
    betweenSpacing =
        RecyclerSpacingFunction(
            adapter,
            vSpacing,
            14,
        ) as (Int) -> Int,
    AdapterSpacingFunction(adapter, 8),
    AdapterSpacingFunction(adapter, 9),
    AdapterSpacingFunction(adapter, 10),
    RecyclerSpacingFunction(
        adapter,
        vSpacing,
        16,
    ) as (Int) -> Int,
    topSpacingProvider =
        RecyclerSpacingFunction(
            adapter,
            vSpacing,
            15,
        ) as (Int) -> Int,
    holderOffsetFilter = CartLambdaDispatcher(26) as (RecyclerView.ViewHolder) -> Boolean,
) {
    companion object
}
