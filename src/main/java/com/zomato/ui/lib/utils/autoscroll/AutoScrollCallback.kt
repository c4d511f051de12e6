package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/**
 * A page whose list can be scrolled to an item by a "scroll to item" action.
 */
interface AutoScrollCallback {
    fun scrollToItem(actionData: ScrollToItemActionData)
}
