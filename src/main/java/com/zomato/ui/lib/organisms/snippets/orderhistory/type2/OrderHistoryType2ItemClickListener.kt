/*
 * Forwards click actions from an order history item view to the snippet's interaction listener,
 * when one is attached.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

class OrderHistoryType2ItemClickListener(private val snippet: OrderHistorySnippetType2) :
    OrderHistoryItemView.ClickActionListener {
    override fun handleClickAction(action: ActionItemData?) {
        snippet.interaction?.onOrderHistoryType2HandleCLickAction(action)
    }
}
