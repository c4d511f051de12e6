package com.zomato.walletkit.wallet.linking

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ConfigurableSpacingProvider

/**
 * Wraps a default spacing provider and routes each of its five callbacks through a
 * WalletSpacingFunction, keeping the wrapped one's between-spacing.
 */
class WalletSpacingConfig private constructor(
    adapter: UniversalAdapter?,
    config: ConfigurableSpacingProvider
) : ConfigurableSpacingProvider(
    config.betweenSpacing,
    WalletSpacingFunction(adapter, config, SPACING_CONFIG_SHOULD_APPLY_OFFSET).asFlagRule(),
    WalletSpacingFunction(adapter, config, SPACING_CONFIG_SHOULD_START_SECTION_AT).asFlagRule(),
    WalletSpacingFunction(adapter, config, SPACING_CONFIG_TOP_SPACING_IN).asSpacingRule(),
    WalletSpacingFunction(adapter, config, SPACING_CONFIG_SHOULD_ADD_BOTTOM_OFFSET).asFlagRule(),
    WalletSpacingFunction(adapter, config, SPACING_CONFIG_EDGE_SPACING).asSpacingRule()
) {
    /**
     * Builds the wrapped provider from base spacing and the same adapter so both read the same
     * item list. The sheet asks for its spacing once its adapter exists, so adapter is set here.
     */
    constructor(adapter: UniversalAdapter?) : this(
        adapter,
        ConfigurableSpacingProvider(baseSpacing, adapter!!)
    )

    companion object {
        // These mode values need only be distinct; the order they are passed to the base
        // constructor is fixed by position, not by value.
        const val SPACING_CONFIG_SHOULD_APPLY_OFFSET = 0
        const val SPACING_CONFIG_SHOULD_START_SECTION_AT = 1
        const val SPACING_CONFIG_TOP_SPACING_IN = 3
        const val SPACING_CONFIG_SHOULD_ADD_BOTTOM_OFFSET = 2
        const val SPACING_CONFIG_EDGE_SPACING = 4
        // Resolved once when the companion loads and reused for every fallback.
        val baseSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val femtoSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    }

}
