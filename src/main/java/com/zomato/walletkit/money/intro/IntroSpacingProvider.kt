/*
 * Sets item spacing for the intro list by handing a RecyclerSpacingFunction and five
 * ItemSpacingRule instances, all bound to the same adapter, to BaseSpacingConfigurationProvider.
 * Spacing defaults to the sushi_spacing_base dimension in pixels, and the function is cast to
 * (Int) -> Int, so it must implement that function type.
 */
package com.zomato.walletkit.money.intro

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ItemSpacingRule
import com.zomato.walletkit.R

class IntroSpacingProvider(spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter: UniversalAdapter) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, spacing, 26) as (Int) -> Int,
    ItemSpacingRule(adapter, 10),
    ItemSpacingRule(adapter, 11),
    ItemSpacingRule(adapter, 12),
    ItemSpacingRule(adapter, 13),
    ItemSpacingRule(adapter, 14)
) {
    companion object {
        const val DEFAULT_INT = 0
    }
}
