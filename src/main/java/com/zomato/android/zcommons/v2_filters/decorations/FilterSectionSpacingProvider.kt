/*
 * Follows the same scheme as the item provider, but for whole filter sections: the base class
 * receives spacing functions over one adapter and one vSpacing, plus a ViewHolder filter, with two
 * adapter-based functions instead of three.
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
 * The two AdapterSpacingFunction arguments are positional, so they bind to the base constructor
 * parameters right after betweenSpacing. vSpacing is read from resources only when the caller does
 * not pass it.
 */
class FilterSectionSpacingProvider(
    vSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
) : BaseSpacingConfigurationProvider(
    betweenSpacing =
        RecyclerSpacingFunction(
            adapter,
            vSpacing,
            12,
        ) as (Int) -> Int,
    AdapterSpacingFunction(adapter, 6),
    AdapterSpacingFunction(adapter, 7),
    topSpacingProvider =
        RecyclerSpacingFunction(
            adapter,
            vSpacing,
            13,
        ) as (Int) -> Int,
    holderOffsetFilter = CartLambdaDispatcher(25) as (RecyclerView.ViewHolder) -> Boolean,
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
