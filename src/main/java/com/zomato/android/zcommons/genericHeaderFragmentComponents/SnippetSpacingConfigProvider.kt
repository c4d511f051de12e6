/*
 * Configures BaseSpacingConfigurationProvider only with adapter-bound rules: six positional
 * SpacingRuleFunction instances, a SpacingPairResolver over the same adapter, and
 * CartLambdaDispatcher functions that take a view holder.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.spacing.BottomSpacingLambda
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingPairResolver
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * The default divider spacing is looked up from resources on each construction. Because adapter
 * comes after it, callers that keep the default must name adapter.
 */
class SnippetSpacingConfigProvider(
    staticDividerSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    SpacingRuleFunction(adapter, 20) as (Int) -> Int,
    SpacingRuleFunction(adapter, 21) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 22) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 23) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 24) as (Int) -> Int,
    SpacingRuleFunction(adapter, 25) as (Int) -> Int,
    holderOffsetFilter = CartLambdaDispatcher(12) as (RecyclerView.ViewHolder) -> Boolean,
    spacingCalculator = BottomSpacingLambda(2),
    spacingPairProvider = SpacingPairResolver(adapter, 1) as (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>,
    holderSpacingProvider = CartLambdaDispatcher(13) as (RecyclerView.ViewHolder) -> Int?
)
