/*
 * Forwards an order-history snippet's click action to the interaction provider when invoked with
 * an activity, which it ignores.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

/**
 * Specialized handler for order history clicks
 */
class OrderHistoryClickHandler(
    private val provider: CalvizoSnippetInteractionProvider,
    private val orderHistoryData: ZOrderHistorySnippetType1Data?
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // When the snippet data is null, null goes to the provider.
        provider.handleClickActionEvent(orderHistoryData?.clickAction)
    }
}
