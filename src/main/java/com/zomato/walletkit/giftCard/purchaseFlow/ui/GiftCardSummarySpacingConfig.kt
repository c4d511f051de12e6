/*
 * Supplies item spacing for the gift card summary list. It combines a spacing function built from
 * the adapter and the spacing value with five item spacing rules that all read the same adapter.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ItemSpacingRule
import com.zomato.walletkit.R

/**
 * The spacing value defaults to the base sushi spacing dimension, converted to a pixel offset from
 * resources.
 */
class GiftCardSummarySpacingConfig(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, spacing, 25) as (Int) -> Int,
    ItemSpacingRule(adapter, 5),
    ItemSpacingRule(adapter, 6),
    ItemSpacingRule(adapter, 7),
    ItemSpacingRule(adapter, 8),
    ItemSpacingRule(adapter, 9),
) {
    /**
     * Holds a zero spacing constant alongside the configuration.
     */
    companion object{
        val defaultSpacing = 0
    }
}
