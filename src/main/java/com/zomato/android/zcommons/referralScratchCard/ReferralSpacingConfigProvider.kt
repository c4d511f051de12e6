/*
 * Builds the RecyclerView spacing rules for referral lists. Each rule slot of the base spacing
 * provider gets a function object built from the adapter, the default spacing or both. Where the
 * base class expects a plain function type, the object is cast to it.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction

/**
 * defaultSpacing defaults to the page-side dimension in pixels and feeds both the between-item
 * rule and the edge spacing rule. The casts below need these objects to implement the matching
 * function types at runtime.
 */
class ReferralSpacingConfigProvider(
    defaultSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = IntValueAction(defaultSpacing, 6) as (Int) -> Int,
        shouldApplyOffset = SpacingRuleFunction(adapter, 29) as (Int) -> Boolean,
        sectionStartFilter = AdapterSpacingFunction(adapter, 0),
        bottomOffsetFilter = AdapterSpacingFunction(adapter, 1),
        edgeSpacing = RecyclerSpacingFunction(adapter, defaultSpacing, 9) as (Int) -> Int) {
    /**
     * The constant below is separate from the constructor parameter of the same name. Inside the
     * constructor the parameter shadows it, so the rules above use the passed or resource value,
     * not 0.
     */
    companion object {
        const val defaultSpacing = 0
    }
}
