/*
 * Computes one spacing rule for a snippet list, chosen by mode. Three modes answer Booleans and
 * two answer pixel sizes, and WalletSpacingConfig builds one instance per mode. Each call reads
 * the adapter's current items, and the size modes also read neighbouring items, so the results
 * follow the list as it is at call time. Where no wallet case matches, it defers to the wrapped
 * ConfigurableSpacingProvider. If that provider has no rule, it falls back to base spacing for top
 * spacing and femto spacing for edge spacing. asFlagRule and asSpacingRule cast the result, so
 * each must be paired with a matching mode.
 */
package com.zomato.walletkit.wallet.linking

import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.utils.ConfigurableSpacingProvider
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class WalletSpacingFunction(val adapter: UniversalAdapter?, val config: ConfigurableSpacingProvider, val mode: Int): (Int) -> Any {
    override fun invoke(it: Int): Any =
        when (mode) {
            WalletSpacingConfig.SPACING_CONFIG_SHOULD_APPLY_OFFSET -> {
                // A TextSnippetType3Data with shouldRemoveOffset set to true gets no offset; false
                // or null keeps the wrapped provider's answer.
                when (val currItem = getListItemOrNull(it, adapter?.items)) {
                    is TextSnippetType3Data -> currItem.shouldRemoveOffset != true && config.shouldApplyOffset(it)
                    else -> {
                        config.shouldApplyOffset(it)
                    }
                }
            }

            WalletSpacingConfig.SPACING_CONFIG_SHOULD_START_SECTION_AT -> {
                getListItemOrNull(it, adapter?.items)
                config.sectionStartFilter?.invoke(it) ?: false
            }

            WalletSpacingConfig.SPACING_CONFIG_SHOULD_ADD_BOTTOM_OFFSET -> {
                getListItemOrNull(it, adapter?.items)
                config.bottomOffsetFilter?.invoke(it) ?: false
            }

            WalletSpacingConfig.SPACING_CONFIG_TOP_SPACING_IN -> {
                val currItem = getListItemOrNull(it, adapter?.items)
                // Neighbour lookups past either end give null, so the first and last items just
                // fail the neighbour type checks below.
                val nextItem = getListItemOrNull(it + 1, adapter?.items)
                val prevItem = getListItemOrNull(it - 1, adapter?.items)

                when (currItem) {
                    is V2ImageTextSnippetType66Data -> {
                        // For a type 66 image-text item, a following separator takes priority over
                        // a preceding empty snippet. For example, an empty snippet before and a
                        // separator after gives extra spacing, and neither gives macro spacing.
                        val dimenRes = when {
                            nextItem is SnippetConfigSeparatorType ->
                                R.dimen.sushi_spacing_extra
                            prevItem is EmptySnippetData ->
                                R.dimen.sushi_spacing_base
                            else -> R.dimen.sushi_spacing_macro
                        }
                        CancelOrderDelegate.accessgetAppResources(AtomicLibInit.instance).getDimensionPixelOffset(dimenRes)
                    }
                    is TextSnippetType3Data -> {
                        // Only an explicit true shrinks the top gap to femto; null and false take
                        // the same path as other items.
                        when (currItem.shouldRemoveOffset){
                            true -> CancelOrderDelegate.accessgetAppResources(AtomicLibInit.instance).getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            else -> config.topSpacingProvider?.invoke(it) ?: WalletSpacingConfig.baseSpacing
                        }
                    }
                    else -> {
                        config.topSpacingProvider?.invoke(it) ?: WalletSpacingConfig.baseSpacing
                    }
                }
            }

            else -> {
                val currItem = getListItemOrNull(it, adapter?.items)
                val nextItem = getListItemOrNull(it + 1, adapter?.items)

                when (currItem) {
                    is TextSnippetType15Data -> {
                        // A TextSnippetType15Data with no item at position + 1, meaning the last
                        // item, gets extra edge spacing. A null current item falls to the outer
                        // else branch instead.
                        when (nextItem) {
                            null -> {
                                CancelOrderDelegate.accessgetAppResources(AtomicLibInit.instance).getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }
                            else -> config.edgeSpacing?.invoke(it) ?: WalletSpacingConfig.femtoSpacing
                        }
                    }
                    else -> {
                        config.edgeSpacing?.invoke(it) ?: WalletSpacingConfig.femtoSpacing
                    }
                }
            }
        }

    /** This function as a yes/no rule, for the modes that answer a Boolean (offset, section start, bottom offset). */
    fun asFlagRule(): (Int) -> Boolean = { position -> invoke(position) as Boolean }

    /** This function as a spacing rule, for the modes that answer a size in pixels (top spacing, edge spacing). */
    fun asSpacingRule(): (Int) -> Int = { position -> invoke(position) as Int }
}
