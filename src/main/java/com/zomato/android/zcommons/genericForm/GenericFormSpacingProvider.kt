/*
 * Builds the RecyclerView spacing setup for a generic form by handing six function objects, all
 * built over the same UniversalAdapter, to BaseSpacingConfigurationProvider. The spacing value
 * defaults to the base spacing dimension in pixels and feeds both the IntValueAction and the
 * RecyclerSpacingFunction.
 */
package com.zomato.android.zcommons.genericForm

import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class GenericFormSpacingProvider(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    IntValueAction(spacing, 4) as (Int) -> Int,
    SpacingRuleFunction(adapter, 13) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 14) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 15) as (Int) -> Boolean,
    RecyclerSpacingFunction(adapter, spacing, 5) as (Int) -> Int,
    SpacingRuleFunction(adapter, 16) as (Int) -> Int
) {
    companion object {
        /**
         * Zero here, unlike the constructor's default spacing, which is read from a dimension
         * resource.
         */
        const val DEFAULT_SPACING: Int = 0
    }
}
