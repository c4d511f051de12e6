/*
 * Supplies the spacing rules that SpacingItemDecoration applies to the calendar snippet's bottom
 * list. The primary constructor takes five functions from an Int and forwards them to
 * BaseSpacingConfigurationProvider, with the conditional top spacing passed in as its
 * topSpacingProvider. The secondary constructor builds all five functions from one spacing value
 * and the adapter.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.chatsdk.activities.helpers.ActivityHelperFunction
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

/**
 * In the secondary constructor the same betweenSpacing value feeds both the between-item spacing
 * and the conditional top spacing, so changing it moves both.
 */
open class CalendarSpacingProvider(
    betweenSpacing: (Int) -> Int,
    shouldApplyOffset: (Int) -> Boolean,
    shouldApplyTopPadding: (Int) -> Boolean,
    conditionalTopSpacing: (Int) -> Int,
    shouldApplyBottomPadding: (Int) -> Boolean,
) : BaseSpacingConfigurationProvider(
    betweenSpacing,
    shouldApplyOffset,
    shouldApplyTopPadding,
    shouldApplyBottomPadding,
    topSpacingProvider = conditionalTopSpacing,
) {
    /**
     * betweenSpacing defaults to the sushi_spacing_base dimension, read through
     * AtomicLibInit, so its context must be initialised before this constructor runs. A
     * null adapter is passed straight through to the spacing functions.
     */
    constructor(
        betweenSpacing: Int = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
        adapter: UniversalAdapter?,
    ) : this(
        IntValueAction(betweenSpacing, 11) as (Int) -> Int,
        AdapterSpacingFunction(adapter, 29),
        ActivityHelperFunction(21) as (Int) -> Boolean,
        RecyclerSpacingFunction(adapter, betweenSpacing, 20) as (Int) -> Int,
        ActivityHelperFunction(22) as (Int) -> Boolean,
    )
}
