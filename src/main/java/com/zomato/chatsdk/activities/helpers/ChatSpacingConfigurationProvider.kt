/*
 * Builds the base spacing configuration for a chat list from one default margin and the adapter,
 * passing six spacing functions to the base class in a fixed order.
 */
package com.zomato.chatsdk.activities.helpers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

class ChatSpacingConfigurationProvider(
    defaultMargin: Int = ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    IntValueAction(defaultMargin, 8) as (Int) -> Int,
    AdapterSpacingFunction(adapter, 20),
    AdapterSpacingFunction(adapter, 21),
    AdapterSpacingFunction(adapter, 22),
    ActivityHelperFunction(6) as (Int) -> Int,
    RecyclerSpacingFunction(adapter, defaultMargin, 18) as (Int) -> Int
) {
    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
