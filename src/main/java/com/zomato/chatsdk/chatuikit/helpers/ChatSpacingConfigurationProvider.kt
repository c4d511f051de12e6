/*
 * Builds a spacing configuration for a chat list by passing BaseSpacingConfigurationProvider ten
 * constructor arguments: function objects cast to the lambda types the base expects, three nulls,
 * and a function bound to the adapter. The spacing value is captured by the two IntValueAction
 * arguments, which take the first and fifth places.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingAction
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.chatsdk.activities.helpers.ActivityHelperFunction
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

/**
 * When spacing is omitted, its default is read from ChatUiKit.instance at construction time, so
 * the kit must be reachable by then.
 */
class ChatSpacingConfigurationProvider(
    spacing: Int = ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_extra),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    IntValueAction(spacing, 9) as (Int) -> Int,
    ActivityHelperFunction(7) as (Int) -> Boolean,
    ActivityHelperFunction(8) as (Int) -> Boolean,
    AdapterSpacingFunction(adapter, 23),
    IntValueAction(spacing, 9) as (Int) -> Int,
    ActivityHelperFunction(9) as (Int) -> Int,
    null,
    null,
    null,
    VideoTrackingAction(5) as (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>
) {

    companion object {
        const val DEFAULT_SPACING = 0;
    }
}
