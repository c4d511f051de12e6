/*
 * Configures spacing for a paged list by passing adapter-bound function objects to
 * BaseSpacingConfigurationProvider. The first of these objects is built from a side spacing value.
 */
package com.zomato.chatsdk.activities.helpers

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

class PageSideSpacingProvider(
    spacing: Int = ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_page_side),
    adapter : UniversalAdapter?
)  : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, spacing, 17) as (Int) -> Int,
    AdapterSpacingFunction(adapter, 15),
    AdapterSpacingFunction(adapter, 16),
    AdapterSpacingFunction(adapter, 17),
    AdapterSpacingFunction(adapter, 18),
    AdapterSpacingFunction(adapter, 19),
) {
    companion object {
        const val spacingKey = 0
    }
}
