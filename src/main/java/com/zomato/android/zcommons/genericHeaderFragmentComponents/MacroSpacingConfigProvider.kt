/*
 * Gives BaseSpacingConfigurationProvider spacing function objects built from fixed pixel values.
 * By default, the top uses base spacing and both dividers use macro spacing.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Defaults are read from resources each time an instance is built. Because adapter follows a
 * defaulted parameter, a caller that skips topSpacing must pass adapter by name.
 */
class MacroSpacingConfigProvider(
    topSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    horizontalDivider: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
    verticalDivider: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
) : BaseSpacingConfigurationProvider(
    IntValueAction(topSpacing, 5) as (Int) -> Int,
    CartLambdaDispatcher(11) as (Int) -> Boolean,
    CartLambdaDispatcher(11) as (Int) -> Boolean,
    CartLambdaDispatcher(11) as (Int) -> Boolean,
    IntValueAction(horizontalDivider, 5) as (Int) -> Int,
    IntValueAction(verticalDivider, 5) as (Int) -> Int
)
