package com.zomato.ui.lib.utils

import com.calvizo.calvizoCommonsKit.ui.customviews.ItemSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingPairResolver
import com.zomato.chatsdk.activities.helpers.ChatDispatchFunction
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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

    // Spacing for a page with its own background colour (a bottom sheet): the rules of the adapter
    // constructor, but an item that carries a background colour other than the page's stands as a
    // block on the page and keeps the side spacing even where it would run edge to edge.
    constructor(
        adapter: UniversalAdapter?,
        bgColorProvider: () -> Int
    ): this(
        adapter ?: UniversalAdapter(emptyList<UniversalRvData>()),
        bgColorProvider,
        AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
        AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    )

    private constructor(
        adapter: UniversalAdapter,
        bgColorProvider: () -> Int,
        baseSpacing: Int,
        femtoSpacing: Int
    ): this(
        betweenSpacing = RecyclerSpacingFunction(adapter, baseSpacing, 23) as (Int) -> Int,
        shouldApplyOffset = { position ->
            ChatDispatchFunction(3, adapter, null).invoke(position) ||
                hasOwnBackground(adapter, position, bgColorProvider)
        },
        shouldApplyTopPadding = ItemSpacingRule(adapter, 3),
        conditionalTopSpacing = RecyclerSpacingFunction(adapter, baseSpacing, 24) as (Int) -> Int,
        shouldApplyBottomPadding = ItemSpacingRule(adapter, 4),
        conditionalBottomSpacing = ItemSpacingFunction(adapter, baseSpacing, femtoSpacing) as (Int) -> Int,
        pairSpacing = SpacingPairResolver(adapter, 4)
    )

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Whether the item at [position] has a background colour that differs from the page's. */
        private fun hasOwnBackground(adapter: UniversalAdapter, position: Int, pageBgColor: () -> Int): Boolean {
            val bgColor = (getListItemOrNull(position, adapter.items) as? BgColorHolder)?.bgColor ?: return false
            val color = getColorFromData(AtomicLibInit.appContext, bgColor) ?: return false
            return color != pageBgColor()
        }
    }
}
