/*
 * Builds the spacing setup for one UniversalAdapter by passing BaseSpacingConfigurationProvider a
 * fixed set of function objects, most of them SpacingRuleFunction instances bound to that adapter.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.calvizo.calvizoCommonsKit.ui.spacing.BottomSpacingLambda
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class AdapterSpacingProvider(adapter: UniversalAdapter) : BaseSpacingConfigurationProvider(
    CartLambdaDispatcher(10) as (Int) -> Int,
    SpacingRuleFunction(adapter, 17) as (Int) -> Boolean,
    null,
    SpacingRuleFunction(adapter, 18) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 19) as (Int) -> Int,
    holderOffsetFilter = null,
    spacingCalculator = BottomSpacingLambda(1)
)
