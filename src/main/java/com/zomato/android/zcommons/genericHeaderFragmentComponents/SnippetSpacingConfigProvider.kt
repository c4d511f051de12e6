package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.calvizo.calvizoCommonsKit.ui.spacing.BottomSpacingLambda
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingPairResolver
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Every side resolves through the adapter with rule indices 20–25, so spacing depends on the
 * neighbouring items; only the static bottom divider uses dispatcher 12. staticDividerSpacing is
 * accepted but never passed on.
 */
class SnippetSpacingConfigProvider(
    staticDividerSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    SpacingRuleFunction(adapter, 20),
    SpacingRuleFunction(adapter, 21),
    SpacingRuleFunction(adapter, 22),
    SpacingRuleFunction(adapter, 23),
    SpacingRuleFunction(adapter, 24),
    SpacingRuleFunction(adapter, 25),
    staticBottomDividerSpacingResolver = CartLambdaDispatcher(12),
    bottomSpacingResolver = BottomSpacingLambda(2),
    sectionYSpacingResolver = SpacingPairResolver(adapter, 1),
    sectionItemSpatialSpacingResolver = CartLambdaDispatcher(13)
)
