/*
 * Builds the chat list's spacing configuration by handing BaseSpacingConfigurationProvider a fixed
 * set of function objects bound to the adapter. ActivityHelperFunction cases 0, 1 and 2 supply
 * three of them: a uniform extra spacing, a filter that picks RvItemMarker holders, and a
 * per-holder spacing for ZV2ImageTextSnippetType22 views.
 */
package com.zomato.chatsdk.activities.helpers

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingAction
import com.calvizo.calvizoCommonsKit.ui.spacing.BottomSpacingLambda
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.referralScratchCard.AdapterSpacingFunction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class ChatSpacingProvider(adapter: UniversalAdapter) : BaseSpacingConfigurationProvider(
    CartLambdaDispatcher(29) as (Int) -> Int,
    AdapterSpacingFunction(adapter, 11),
    AdapterSpacingFunction(adapter, 12),
    AdapterSpacingFunction(adapter, 13),
    AdapterSpacingFunction(adapter, 14),
    ActivityHelperFunction(0) as (Int) -> Int,
    holderOffsetFilter = ActivityHelperFunction(1) as (RecyclerView.ViewHolder) -> Boolean,
    spacingCalculator = BottomSpacingLambda(3),
    spacingPairProvider = VideoTrackingAction(4) as (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>,
    holderSpacingProvider = ActivityHelperFunction(2) as (RecyclerView.ViewHolder) -> Int?,
) {
    companion object {
        const val spacingKey = 0
    }
}
