/*
 * When a popup menu item is tapped, dispatches that item's action through the fragment.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.MenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem

class PopupMenuItemClickListener(
    private val item: ChatPopupMenuItem,
    private val fragment: ChatMainWindowFragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        // Returns true only if the item has an action; otherwise it returns false, so the click is
        // not consumed.
        return this.item.action?.let { action ->
            ChatMainWindowFragment.dispatchActionables(fragment, listOf(action))
            true
        } == true
    }
}
