package com.zomato.ui.lib.utils

import com.calvizo.calvizoCommonsKit.ui.customviews.ItemSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingPairResolver
import com.zomato.chatsdk.activities.helpers.ChatDispatchFunction
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ItemSpacingRule

/**
 * Wraps each spacing lambda and hands it to BaseSpacingConfigurationProvider. The base arguments
 * are positional, so their order must match the base constructor's parameter order. Here bottom
 * spacing is passed before top spacing.
 */
open class ConfigurableSpacingProvider(
    betweenSpacing: (Int) -> Int,
    shouldApplyOffset: (Int) -> Boolean,
    shouldApplyTopPadding: (Int) -> Boolean,
    conditionalTopSpacing: (Int) -> Int,
    shouldApplyBottomPadding: (Int) -> Boolean,
    conditionalBottomSpacing: (Int) -> Int,
    pairSpacing: ((Int, Int, Int, Int, Boolean) -> Pair<Int, Int>?)? = null
): BaseSpacingConfigurationProvider(
    betweenSpacing,
    shouldApplyOffset,
    shouldApplyTopPadding,
    shouldApplyBottomPadding,
    conditionalBottomSpacing,
    conditionalTopSpacing,
    spacingPairProvider = pairSpacing
) {

    // Builds every spacing rule from the items of the given adapter. The rules are merged
    // function classes typed on Any, so each is cast to the rule type it answers.
    constructor(
        baseSpacing: Int = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
        adapter: UniversalAdapter,
        femtoSpacing: Int = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
        extraSpacing: (() -> Int)? = null
    ): this(
        betweenSpacing = RecyclerSpacingFunction(adapter, baseSpacing, 23) as (Int) -> Int,
        shouldApplyOffset = ChatDispatchFunction(3, adapter, extraSpacing),
        shouldApplyTopPadding = ItemSpacingRule(adapter, 3),
        conditionalTopSpacing = RecyclerSpacingFunction(adapter, baseSpacing, 24) as (Int) -> Int,
        shouldApplyBottomPadding = ItemSpacingRule(adapter, 4),
        conditionalBottomSpacing = ItemSpacingFunction(adapter, baseSpacing, femtoSpacing) as (Int) -> Int,
        pairSpacing = SpacingPairResolver(adapter, 4)
    )

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
