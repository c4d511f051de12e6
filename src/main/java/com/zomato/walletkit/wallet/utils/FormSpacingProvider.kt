/*
 * Supplies list spacing for a form rendered through a UniversalAdapter, with the base provider
 * applying the rules set here.
 */
package com.zomato.walletkit.wallet.utils

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.walletkit.R

/**
 * Each lambda reads adapter.itemCount when it runs, so the spacing follows the current list. For
 * example, with 3 items, positions 0 to 2 get spacing, only 0 starts a section and only 2 gets the
 * bottom offset; an empty adapter gets none.
 */
class FormSpacingProvider(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position -> if (position in 0 until adapter.itemCount) spacing else 0 },
    sectionStartFilter = { position -> position == 0 && adapter.itemCount > 0 },
    bottomOffsetFilter = { position -> position == adapter.itemCount - 1 },
    shouldApplyOffset = { position -> position in 0 until adapter.itemCount },
    adapter = adapter,
) {
    companion object {
        const val DEFAULT_SPACING = 0
    }
}
