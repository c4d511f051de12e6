/*
 * Handles a tap on a trailing block. When UiLibBridge.delegate is set, it tracks the block with a
 * new AnalyticsTrackingProvider, then hands the block's clickAction to the card's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.init.UiLibBridge

class TrailingBlockClickListener(
    private val trailingBlock: ZTrailingBlockData?,
    private val card: ZV2RestaurantCardType4,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // Tracking depends only on a delegate being present, not on trailingBlock, and the
                // delegate value itself is not passed on.
                UiLibBridge.delegate?.let { AnalyticsTrackingProvider().trackWithDataProvider(trailingBlock) }
                // The click is passed on only when the block and its clickAction are non-null.
                trailingBlock?.clickAction?.let { card.interaction?.onTrailingBlockClicked(it) }
                return
            }
            else -> {
                // These are the same steps as position 0, so every position acts alike.
                UiLibBridge.delegate?.let { AnalyticsTrackingProvider().trackWithDataProvider(trailingBlock) }
                trailingBlock?.clickAction?.let { card.interaction?.onTrailingBlockClicked(it) }
                return
            }
        }
    }
}
