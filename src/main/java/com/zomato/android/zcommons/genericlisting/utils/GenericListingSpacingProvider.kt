/*
 * Configures RecyclerView spacing for a listing by handing the base provider six per-position
 * functions, all built over the same adapter. Three of them return spacing sizes and three return
 * yes-or-no spacing rules, and each one is selected by its numeric argument.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Both sizes default to dimension resources read as pixel offsets; base spacing feeds the first
 * and last size functions, and loose spacing feeds the middle one.
 */
class GenericListingSpacingProvider(
    baseSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    looseSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, baseSpacing,
        6
    ) as (Int) -> Int,
    SpacingRuleFunction(adapter, 26) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 27) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 28) as (Int) -> Boolean,
    RecyclerSpacingFunction(adapter, looseSpacing,
        7
    ) as (Int) -> Int,
    RecyclerSpacingFunction(adapter, baseSpacing,
        8
    ) as (Int) -> Int
) {


    companion object {
        const val DEFAULT_SPACING =
            0
    }
}
